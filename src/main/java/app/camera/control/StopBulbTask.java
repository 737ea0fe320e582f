/*
 * Ends a bulb exposure in the background. On an OK reply it posts false on the EventBus and clears
 * the bulb flag; on failure it shows the response code.
 */
package app.camera.control;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.messages.BooleanHolder;
import app.ptp.jna.PtpLibrary;
import app.icon.render.MessageTask;

import com.jalvebex.jalvebex2.gui.CameraFragment;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@SuppressWarnings("unchecked")
public class StopBulbTask extends MessageTask<Void, Void, Pair<Short, Object>> {

  @Override
  protected Pair<Short, Object> doInBackground(Void[] params) {

    PtpLibrary library = PtpLibrary.INSTANCE;
    short responseCode = library.PtpGenericInterface_StopBulb();
    return new Pair<>(responseCode, null);
  }

  @Override
  protected void onPostExecute(Pair<Short, Object> pair) {
    hideProgress();
    // 0x2001 is the PTP "OK" response code
    if (pair.first == 0x2001) {
      // Subscribers receive false, and the static flag is then cleared for the camera fragment.
      EventBus.getDefault().post(new BooleanHolder(false));
      CameraFragment.bulbActive = false;
    } else {
      Timber.e("Failed to stop bulb capture: %d", pair.first);
      CameraUtils.showResponseError("", "Failed to stop bulb capture", pair.first);
    }
    // Released on success and failure alike, so code waiting on the shutter semaphore is never
    // left blocked by this task.
    CameraFragment.shutterSemaphore.release();
  }
}
