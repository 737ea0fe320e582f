/*
 * Sets the title text of the holder's current waiting dialog. It does nothing if there is no
 * dialog or its title view is not yet set.
 */
package app.camera.control;

import android.widget.TextView;

public class SetTextRunnable implements Runnable {

  public final WaitingDialogHolder holder;
  public final String text;

  public SetTextRunnable(WaitingDialogHolder waitingDialogHolder, String str) {
    this.holder = waitingDialogHolder;
    this.text = str;
  }

  @Override
  public void run() {
    // Read once into a local so the checks and the update act on the same dialog.
    WaitingDialogFragment fragment = holder.dialog;
    if (fragment != null) {
      TextView messageView = fragment.titleTextView;
      if (messageView != null) {
        messageView.setText(text);
      }
    }
  }
}
