/*
 * Dialog button listener whose constructor ignores its ConnectTask and whose onClick performs no
 * work.
 */
package app.camera.control;

import android.content.DialogInterface;

public class ConnectCancelListener implements DialogInterface.OnClickListener {

    public ConnectCancelListener(ConnectTask ignored) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
