/*
 * Button handler that takes no action of its own when a dialog button is pressed.
 */
package app.camera.control;

import android.content.DialogInterface;

import com.jalvebex.jalvebex2.gui.ConnectionFragment;

public class EmptyDialogListener implements DialogInterface.OnClickListener {

  public EmptyDialogListener(ConnectionFragment connectionFragment) {
  }

  @Override
  public void onClick(DialogInterface d, int which) {
  }

}
