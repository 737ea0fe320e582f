/*
 * Dialog button handler that sets the owner's ignore-autofocus flag and then runs its memory-space
 * confirmation.
 */
package app.camera.control;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

  public final TimerTabFragment owner;

  public ConfirmClickListener(TimerTabFragment tabFragment) {
    this.owner = tabFragment;
  }

  @Override
  public void onClick(DialogInterface d, int which) {
    // Set first so confirmMemorySpace already sees the flag.
    owner.ignoreAutoFocus = true;
    owner.confirmMemorySpace();
  }
}
