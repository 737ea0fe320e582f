/*
 * Applies a new maximum to the progress bar of the waiting dialog held in a WaitingDialogHolder.
 * The holder's dialog is read when run executes, not at construction, and nothing happens while
 * there is no dialog or its views are not built yet.
 */
package app.camera.control;

import android.view.View;

public class ProgressUpdater implements Runnable {
    public final WaitingDialogHolder dialog;
    public final int max;

    public ProgressUpdater(WaitingDialogHolder dialog, int max) {
        this.dialog = dialog;
        this.max = max;
    }

    @Override
    public void run() {
        final WaitingDialogFragment waitingDialog = this.dialog.dialog;
        if (waitingDialog != null) {
            if (waitingDialog.determinateProgressBar != null) {
                // A maximum of 0 shows the spinner. Any other maximum brings the determinate bar
                // back only when it is hidden. setMax is applied in both cases.
                if (this.max == 0) {
                    // no maximum: show the indeterminate progress bar instead
                    waitingDialog.determinateProgressBar.setVisibility(View.GONE);
                    waitingDialog.indeterminateProgressBar.setVisibility(View.VISIBLE);
                } else if (waitingDialog.determinateProgressBar.getVisibility() == View.GONE) {
                    waitingDialog.determinateProgressBar.setVisibility(View.VISIBLE);
                    waitingDialog.indeterminateProgressBar.setVisibility(View.GONE);
                }
                waitingDialog.determinateProgressBar.setMax(this.max);
            }
        }
    }
}
