/*
 * A click calls showConnectDialog on the fragment of the ConnectTask that built the failure
 * dialog, reopening the connection dialog.
 */
package app.camera.control;

import android.content.DialogInterface;

public class ReconnectClickListener implements DialogInterface.OnClickListener {
    public final ConnectTask owner;

    public ReconnectClickListener(ConnectTask h) {
        this.owner = h;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.fragment.showConnectDialog();
    }
}
