/*
 * Replaces the holder's waiting dialog with a new one built from the text, index and cancel
 * action. It then posts the dialog on the default EventBus for a subscriber to show.
 */
package app.camera.control;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public class ShowFragmentRunnable implements Runnable {

  public final WaitingDialogHolder holder;
  public final int index;
  public final View.OnClickListener listener;
  public final String text;

  public ShowFragmentRunnable(WaitingDialogHolder waitingDialogHolder, String waitingDialogFragment, int i, View.OnClickListener cancelAction) {
    this.holder = waitingDialogHolder;
    this.index = i;
    this.listener = cancelAction;
    this.text = waitingDialogFragment;
  }

  @Override
  public void run() {
    // An older dialog is dismissed first; a failing dismiss is logged, and the reference is still
    // dropped.
    if (holder.dialog != null) {
      try {
        holder.dialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
      holder.dialog = null;
    }
    holder.dialog = WaitingDialogFragment.newInstance(text, index, listener);
    // The dialog is only created here; showing it is left to whoever receives the event.
    EventBus.getDefault().post(holder.dialog);
  }
}
