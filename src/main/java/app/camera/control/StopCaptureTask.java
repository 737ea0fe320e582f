/*
 * Stops an ongoing capture by sending a shutter release through the PTP library. A status other
 * than 8193 is logged and shown as a stop failure.
 */
package app.camera.control;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.gui.CameraFragment;
import timber.log.Timber;

public class StopCaptureTask extends MessageTask {
    public Object doInBackground(Object[] voids) {
        Void[] voidArr = (Void[]) voids;
        // The shutter-release status is the only value carried to onPostExecute; the second half
        // of the Pair is always null.
        return new Pair(Short.valueOf(PtpLibrary.INSTANCE.PtpGenericInterface_InitiateShutterRelease()), null);
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        hideProgress();
        if (((Short) pair.first).shortValue() != 8193) {
            Timber.e("Failed to stop image capture: %d", pair.first);
            CameraUtils.showResponseError("", "Failed to stop image capture", (Short) pair.first);
        }
        // Released on success and failure alike, so a failed stop never leaves
        // shutterSemaphore held.
        CameraFragment.shutterSemaphore.release();
    }
}
