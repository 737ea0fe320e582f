/*
 * Releases a shutter half press through the PTP library, the counterpart of HalfPressTask. Any
 * status other than 8193 is logged and shown as a release failure, and success changes no state.
 * Unlike the capture tasks, it does not touch shutterSemaphore.
 */
package app.camera.control;

import android.annotation.SuppressLint;
import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;
import timber.log.Timber;

@SuppressLint("StaticFieldLeak")
public class ReleaseHalfPressTask extends MessageTask {
    public Object doInBackground(Object[] voids) {
        Void[] voidArr = (Void[]) voids;
        return new Pair(Short.valueOf(PtpLibrary.INSTANCE.PtpGenericInterface_ReleaseHalfPress()), null);
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        hideProgress();
        if (((Short) pair.first).shortValue() != 8193) {
            Timber.e("Failed to release half press: %d", pair.first);
            CameraUtils.showResponseError("", "Shutter 'half press' release failed", (Short) pair.first);
        }
    }
}
