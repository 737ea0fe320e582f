/*
 * Triggers an image capture through the PTP library and sorts the returned status into three
 * outcomes: a Nikon busy warning, a generic error, or success. On success with autofocus active it
 * posts EmptyMessageW on the EventBus. Every outcome ends by releasing
 * CameraFragment.shutterSemaphore.
 */
package app.camera.control;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.messages.EmptyMessageW;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.gui.CameraFragment;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public class CaptureImageTask extends MessageTask {
    public Object doInBackground(Object[] voids) {
        Void[] voidArr = (Void[]) voids;
        return new Pair(Short.valueOf(PtpLibrary.INSTANCE.PtpGenericInterface_InitiateImageCapture()), null);
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        hideProgress();
        PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
        // The busy branch needs both a Nikon camera and status -24568; a non-Nikon camera
        // returning -24568 fails the 8193 test and gets the generic 'Failed to capture image.'
        // error instead.
        if (ptpLibrary.PtpGenericInterface_IsNikon() <= 0 || ((Short) pair.first).shortValue() != -24568) {
            if (((Short) pair.first).shortValue() != 8193) {
                Timber.e("Failed to initiate image capture: %d", pair.first);
                CameraUtils.showResponseError("", "Failed to capture image.", (Short) pair.first);
            } else if (ptpLibrary.PtpGenericInterface_IsFocusAuto() > 0) {
                EventBus b = EventBus.getDefault();
                b.post(new EmptyMessageW());
            }
        } else {
            Timber.e("Failed to initiate image capture: %d", pair.first);
            CameraUtils.showWarning(null, "Camera busy. Please try again after image(s) has finished writing to memory card.");
        }
        // Released after all three branches, so a failed or busy capture does not keep the
        // semaphore held.
        CameraFragment.shutterSemaphore.release();
    }
}
