/*
 * Button listener that ignores its ConnectTask and does nothing on click; AlertDialog dismisses
 * itself.
 */
package app.camera.control;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(ConnectTask h) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
