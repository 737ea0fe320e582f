/*
 * Starts CameraFragment's stop-focus task with a progress message when run.
 */
package app.camera.control;

import com.jalvebex.jalvebex2.gui.CameraFragment;

public class StopFocusRunnable implements Runnable {

  public StopFocusRunnable(CameraFragment.TouchFocusTask focusTaskref) {
  }

  @Override
  public void run() {
    CameraFragment.StopFocusTask task = new CameraFragment.StopFocusTask();
    task.message = "Stopping Focus...";
    task.execute(new Void[0]);
  }
}
