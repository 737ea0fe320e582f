package app.camera.tools;

import android.text.TextUtils;

import app.ptp.jna.PtpLibrary;

import timber.log.Timber;

public class ServerConnection {
    public static Thread eventLoopThread = null;
    public static Thread oobReadThread = null;
    /**
     * The bridge box's address; the system property "ptp.server" points it at another host, such as
     * this machine for a run without the box.
     */
    public static String serverAddress = System.getProperty("ptp.server", "192.168.85.1");

    /**
     * The port is fixed. Success means the native call returned a positive value.
     */
    public static boolean connectToServer() {
        Timber.d("connectToServer: %s:%d", serverAddress, 8382);

        boolean rc = !TextUtils.isEmpty(serverAddress) && PtpLibrary.INSTANCE.ConnectToServer(serverAddress, 8382) > 0;

        return rc;
    }

    public static boolean isConnected() {
        return PtpLibrary.INSTANCE.IsServerConnected() > 0;
    }

    public static void stopEventLoop() throws InterruptedException {
        Timber.d("stopEventLoop");

        if (eventLoopThread != null && eventLoopThread.isAlive()) {
            // The native loop is told to stop before the join, so the join is not left waiting on
            // it.
            PtpLibrary.INSTANCE.PtpGenericInterface_StopEventCheckLoop((byte) 0);

            eventLoopThread.interrupt();
            eventLoopThread.join();
            eventLoopThread = null;
        }
    }

    public static void stopOobThread() throws InterruptedException {
        Timber.d("stopOobReadThread");

        if (oobReadThread != null && oobReadThread.isAlive()) {
            // Interrupt the OOB loop
            oobReadThread.interrupt();
            // The native OOB loop is broken as well as interrupted before joining. If join is
            // interrupted, the field keeps its thread and a later call retries.
            PtpLibrary.INSTANCE.PtpJniInterface_BreakOobLoop();
            oobReadThread.join();
            oobReadThread = null;
        }
    }
}
