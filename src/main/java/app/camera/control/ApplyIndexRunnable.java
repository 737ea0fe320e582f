/*
 * Pushes a progress value onto the waiting dialog the shared holder currently has, and does
 * nothing when no dialog is set.
 */
package app.camera.control;

@SuppressWarnings("unchecked")
public class ApplyIndexRunnable implements Runnable {

  public final WaitingDialogHolder holder;
  public final int index;

  public ApplyIndexRunnable(WaitingDialogHolder waitingDialogHolder, int i) {
    this.holder = waitingDialogHolder;
    this.index = i;
  }

  @Override
  public void run() {
    // Read once into a local so the null check and the call act on the same dialog.
    WaitingDialogFragment fragment = holder.dialog;
    if (fragment != null) {
      fragment.setProgress(index);
    }
  }
}
