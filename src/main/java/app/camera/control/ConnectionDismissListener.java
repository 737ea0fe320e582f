/*
 * Dialog button listener that ignores the ConnectionFragment passed in and performs no work when
 * clicked.
 */
package app.camera.control;

import android.content.DialogInterface;

import com.jalvebex.jalvebex2.gui.ConnectionFragment;

public class ConnectionDismissListener implements DialogInterface.OnClickListener {

    public ConnectionDismissListener(ConnectionFragment ignored) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
