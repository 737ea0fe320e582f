/*
 * Forwards FTP copy progress to an FtpUploadTask, so its progress display follows the bytes
 * stored.
 */
package app.share;

import org.apache.commons.net.io.CopyStreamAdapter;

public class FtpProgressListener extends CopyStreamAdapter {

    public final ImageTransfer.FtpUploadTask task;

    public FtpProgressListener(ImageTransfer.FtpUploadTask task) {
        this.task = task;
    }

    @Override
    public void bytesTransferred(long totalBytes, int bytes, long streamSize) {
        // Only the running total is sent, cast to int; the chunk size and stream size are not
        // used.
        ImageTransfer.FtpUploadTask.reportProgress(task, new Integer[]{(int) totalBytes});
    }
}
