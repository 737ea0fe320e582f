/*
 * Resolves a weakly held image and fragment and, if the image is still reachable, starts a delete
 * for it.
 */
package app.camera.control;

import androidx.fragment.app.Fragment;

import app.ptp.model.PtpObject;

import com.jalvebex.jalvebex2.gui.ImageOnlyFragment;

import java.lang.ref.WeakReference;

public class DeleteImageWeakRunnable implements Runnable {

  public final WeakReference fragmentRef;
  public final WeakReference imageRef;

  public DeleteImageWeakRunnable(ImageOnlyFragment thisFragment, WeakReference currentImage, WeakReference imageOnlyFragment) {
    imageRef = currentImage;
    fragmentRef = imageOnlyFragment;
  }

  @Override
  public void run() {
    // Null once the image has been collected, and then no delete is started.
    PtpObject image = (PtpObject) imageRef.get();
    if (image != null) {
      // The fragment may already be null here; DeleteImageTask then deletes the image but skips
      // finishing the activity.
      DeleteImageTask deleteTask = new DeleteImageTask((Fragment) fragmentRef.get(), image);
      deleteTask.message = "Deleting image...";
      deleteTask.execute(new Void[0]);
    }
  }
}
