/*
 * Asks the PTP library to cancel its pending delayed message, ending an HDR sequence. On status
 * 8193 it posts AutomateCancelled through HdrCancelEventRunnable three seconds later; any other
 * status is logged and shown as an error.
 */
package app.camera.control;

import android.os.Handler;
import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;
import timber.log.Timber;

public class CancelHdrTask extends MessageTask {
    public Object doInBackground(Object[] voids) {
        Void[] voidArr = (Void[]) voids;
        return new Pair(Short.valueOf(PtpLibrary.INSTANCE.Comms_CancelDelayMessage()), null);
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        hideProgress();
        Timber.d("Cancel HDR response: 0x%X", pair.first);
        if (((Short) pair.first).shortValue() != 8193) {
            Timber.e("Failed to cancel HDR sequence");
            CameraUtils.showErrorMessage("Failed to cancel HDR sequence.");
            return;
        }
        // The Handler belongs to the thread running onPostExecute, and the 3000 ms wait happens
        // only after a successful cancel.
        new Handler().postDelayed(new HdrCancelEventRunnable(this), 3000);
    }
}
