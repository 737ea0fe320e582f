/*
 * Dialog button listener that, when clicked, starts a ConnectTask bound to the ConnectionFragment
 * given at construction and labelled with a progress message.
 */
package app.camera.control;

import android.content.DialogInterface;

import com.jalvebex.jalvebex2.gui.ConnectionFragment;

public class ConnectClickListener implements DialogInterface.OnClickListener {
    public final ConnectionFragment fragment;

    public ConnectClickListener(final ConnectionFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ConnectionFragment fragment2 = fragment;
        ConnectTask task = new ConnectTask(fragment2);
        // The message is set before execute so it is in place before the task begins.
        task.message = "Connecting...";
        task.execute(new Void[0]);
    }
}
