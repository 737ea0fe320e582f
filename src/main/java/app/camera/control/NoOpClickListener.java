/*
 * Dialog button listener that ignores the ConnectionFragment passed in and does nothing on click,
 * leaving dismissal to AlertDialog.
 */
package app.camera.control;

import android.content.DialogInterface;

import com.jalvebex.jalvebex2.gui.ConnectionFragment;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(ConnectionFragment connectionFragment) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
