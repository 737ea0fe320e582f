/*
 * Turns off in-camera bracketing through the PTP library and, only if that returns 8193, calls
 * startHdr on the HdrFragment passed in. A failed switch-off shows an error, and this task then
 * does not start the HDR sequence.
 */
package app.camera.control;

import android.os.Bundle;
import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;
import timber.log.Timber;

public class StartHdrTask extends MessageTask {
    public final HdrFragment hdrFragment;

    public StartHdrTask(HdrFragment f) {
        this.hdrFragment = f;
    }

    public Object doInBackground(Object[] voids) {
        Void[] voidArr = (Void[]) voids;
        return new Pair(Short.valueOf(PtpLibrary.INSTANCE.PtpGenericInterface_TurnOffBracketing()), null);
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        hideProgress();
        Timber.d("Start HDR response: 0x%X", pair.first);
        if (((Short) pair.first).shortValue() != 8193) {
            CameraUtils.showErrorMessage("Failed to disable in camera bracketing before HDR bracketing sequence.");
        } else {
            HdrFragment hdrFragment = this.hdrFragment;
            Bundle bundle = HdrFragment.savedState;
            // Runs after hideProgress, so the progress display from this task is gone before the
            // HDR sequence begins.
            hdrFragment.startHdr();
        }
    }
}
