/*
 * Starts CameraFragment's nested delete task for the fragment's current object, with a progress
 * message.
 */
package app.camera.control;

import com.jalvebex.jalvebex2.gui.CameraFragment;

public class DeleteImageRunnable implements Runnable {

  public final CameraFragment fragment;

  public DeleteImageRunnable(CameraFragment frag) {
    fragment = frag;
  }

  @Override
  public void run() {
    CameraFragment.DeleteImageTask deleteTask = new CameraFragment.DeleteImageTask(fragment.currentObject);
    deleteTask.message = "Deleting image...";
    deleteTask.execute();
  }
}
