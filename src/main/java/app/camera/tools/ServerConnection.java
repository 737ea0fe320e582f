package app.camera.tools;

import android.text.TextUtils;

import app.ptp.jna.PtpLibrary;

public class ServerConnection {
    public static Thread eventThread = null;
    public static Thread oobThread = null;

    /**
     * Host and port are fixed. Success means the native call returned a positive value.
     */
    public static boolean connectToServer() {
        e.a.a_2.a("connectToServer: %s:%d", "192.168.85.1", 8382);

        boolean rc = !TextUtils.isEmpty("192.168.85.1") && PtpLibrary.INSTANCE.ConnectToServer("192.168.85.1", 8382) > 0;

        return rc;
    }

    public static boolean isConnected() {
        return PtpLibrary.INSTANCE.IsServerConnected() > 0;
    }

    public static void stopEventLoop() throws InterruptedException {
        e.a.a_2.a("stopEventLoop");

        if (eventThread != null && eventThread.isAlive()) {
            // The native loop is told to stop before the join, so the join is not left waiting on
            // it.
            PtpLibrary.INSTANCE.PtpGenericInterface_StopEventCheckLoop((byte) 0);

            eventThread.interrupt();
            eventThread.join();
            eventThread = null;
        }
    }

    public static void stopOobThread() throws InterruptedException {
        e.a.a_2.a("stopOobReadThread");

        if (oobThread != null && oobThread.isAlive()) {
            // Interrupt the OOB loop
            oobThread.interrupt();
            // The native OOB loop is broken as well as interrupted before joining. If join is
            // interrupted, the field keeps its thread and a later call retries.
            PtpLibrary.INSTANCE.PtpJniInterface_BreakOobLoop();
            oobThread.join();
            oobThread = null;
        }
    }
}
