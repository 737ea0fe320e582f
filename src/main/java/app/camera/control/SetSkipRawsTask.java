/*
 * Sends the Fuji skip-RAWs flag to the PTP library and shows a non-8193 status as an error.
 * ConnectTask builds it with CameraPrefs.isSaveFujiRaw(), so skipRaws holds the save setting and
 * the camera gets its inverse: true sends 0, false sends 1.
 */
package app.camera.control;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;

public class SetSkipRawsTask extends MessageTask {
    public final boolean skipRaws;

    public SetSkipRawsTask(boolean z) {
        this.skipRaws = z;
    }

    public Object doInBackground(Object[] voids) {
        Void[] voidArr = (Void[]) voids;
        // The camera is sent the inverse of the stored flag
        return new Pair(Short.valueOf(PtpLibrary.INSTANCE.Comms_SetSkipFujiRaws(this.skipRaws ^ true ? (byte) 1 : 0)), null);
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        hideProgress();
        if (((Short) pair.first).shortValue() != 8193) {
            CameraUtils.showResponseError("", "Failed to set skip Fuji RAWs flag.", (Short) pair.first);
        }
    }
}
