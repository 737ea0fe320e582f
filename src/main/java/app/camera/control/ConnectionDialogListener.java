/*
 * Dialog button handler that, whichever button was pressed, asks the connection fragment to show
 * its connect dialog.
 */
package app.camera.control;

import android.content.DialogInterface;

import com.jalvebex.jalvebex2.gui.ConnectionFragment;

public class ConnectionDialogListener implements DialogInterface.OnClickListener {

  public final ConnectionFragment fragment;

  public ConnectionDialogListener(ConnectionFragment connectionFragment) {
    fragment = connectionFragment;
  }

  @Override
  public void onClick(DialogInterface d, int which) {
    fragment.showConnectDialog();
  }
}
