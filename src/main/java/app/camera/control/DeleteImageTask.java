/*
 * Deletes one camera object in the background. On success it closes the hosting activity; on
 * failure it logs the response code and shows it.
 */
package app.camera.control;

import android.util.Pair;

import androidx.fragment.app.Fragment;

import app.camera.tools.CameraUtils;
import app.ptp.model.PtpObject;
import app.icon.render.MessageTask;

import timber.log.Timber;

import java.lang.ref.WeakReference;

public class DeleteImageTask extends MessageTask<Void, Void, Pair<Short, Object>> {

  public final PtpObject image;
  /**
   * Weak, so a running task does not keep a closed fragment alive.
   */
  public final WeakReference<Fragment> fragmentRef;

  public DeleteImageTask(Fragment fragment, PtpObject objectHandle) {
    image = objectHandle;
    fragmentRef = new WeakReference<>(fragment);
  }

  @Override
  protected Pair<Short, Object> doInBackground(Void[] params) {
    // Runs off the UI thread, and only the response code is kept.
    short responseCode = CameraUtils.deleteObject(image);
    return new Pair<>(responseCode, null);
  }

  @Override
  protected void onPostExecute(Pair<Short, Object> pair) {
    hideProgress();
    // 0x2001 is the PTP OK response, as noted in StopBulbTask.
    if (pair.first == 0x2001) {
      Fragment fragment = fragmentRef.get();
      // Null once the fragment has been collected, and then nothing is closed.
      if (fragment != null) {
        fragment.getActivity().finish();
      }
    } else {
      Timber.e("Failed to delete image: 0x%X", pair.first);
      CameraUtils.showResponseError("", "Failed to delete image. ", pair.first);
    }
  }
}
