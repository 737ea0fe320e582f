/*
 * Asks a DropboxUploadTask to stop by setting its public cancelled flag to true when a view is
 * clicked.
 */
package app.share;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final ImageTransfer.DropboxUploadTask task;

    public CancelClickListener(ImageTransfer.DropboxUploadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.cancelled = true;
    }
}
