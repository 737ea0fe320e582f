package app.camera.control;

import android.content.DialogInterface;

import com.jalvebex.jalvebex2.gui.ConnectionFragment;

/**
 * Ignores its constructor argument and does nothing when clicked.
 */
public class WifiCancelClickListener implements DialogInterface.OnClickListener {
    public WifiCancelClickListener(ConnectionFragment connectionFragment) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
