/*
 * Starts a bulb exposure through the PTP library and records the outcome in
 * CameraFragment.bulbActive. On 8193 it posts BooleanHolder(true) on the EventBus and sets the
 * flag; on failure it clears the flag and shows an error. shutterSemaphore is released after
 * either outcome.
 */
package app.camera.control;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.messages.BooleanHolder;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.gui.CameraFragment;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public class StartBulbTask extends MessageTask {
    public Object doInBackground(Object[] voids) {
        Void[] voidArr = (Void[]) voids;
        return new Pair(Short.valueOf(PtpLibrary.INSTANCE.PtpGenericInterface_StartBulb()), null);
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        hideProgress();
        if (((Short) pair.first).shortValue() == 8193) {
            EventBus.getDefault().post(new BooleanHolder(true));
            // bulbActive is set only after the event is posted, and it is cleared explicitly on
            // failure so an earlier true does not linger.
            CameraFragment.bulbActive = true;
        } else {
            Timber.e("Failed to start bulb capture: %d", pair.first);
            CameraUtils.showResponseError("", "Failed to start bulb capture:", (Short) pair.first);
            CameraFragment.bulbActive = false;
        }
        CameraFragment.shutterSemaphore.release();
    }
}
