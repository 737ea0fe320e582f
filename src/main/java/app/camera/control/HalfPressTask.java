/*
 * Starts a shutter half press through the PTP library. onPostExecute hides progress and, for any
 * status other than 8193, logs it and shows the 'half press' failure message; success changes no
 * state.
 */
package app.camera.control;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;
import timber.log.Timber;

public class HalfPressTask extends MessageTask {
    public Object doInBackground(Object[] voids) {
        Void[] voidArr = (Void[]) voids;
        return new Pair(Short.valueOf(PtpLibrary.INSTANCE.PtpGenericInterface_StartHalfPress()), null);
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        hideProgress();
        if (((Short) pair.first).shortValue() != 8193) {
            Timber.e("Failed to initiate half press: %d", pair.first);
            CameraUtils.showResponseError("", "Shutter 'half press' failed", (Short) pair.first);
        }
    }
}
