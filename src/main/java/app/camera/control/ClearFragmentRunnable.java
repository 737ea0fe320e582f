/*
 * Dismisses the holder's waiting dialog, if any, and clears the holder so later runnables see no
 * dialog.
 */
package app.camera.control;

@SuppressWarnings("unchecked")
public class ClearFragmentRunnable implements Runnable {

  public final WaitingDialogHolder holder;

  public ClearFragmentRunnable(WaitingDialogHolder waitingDialogHolder) {
    this.holder = waitingDialogHolder;
  }

  @Override
  public void run() {
    try {
      if (holder.dialog != null) {
        // An exception here or in dismiss skips the reset below, so the holder keeps its
        // reference.
        holder.dialog.getParentFragmentManager();
        holder.dialog.dismiss();
      }
      holder.dialog = null;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
