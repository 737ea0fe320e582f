/*
 * Opens the focus stack progress dialog on the fragment when its stackListener is null, starting
 * it at 0 of total shots with callbackFragment as its focus stack. Every run records total in the
 * fragment's stackTotal.
 */
package app.camera.control;

import timber.log.Timber;

public class ShowFocusStackDialogRunnable implements Runnable {

    public final FocusStackFragment fragment;
    public final int total;
    public final FocusStackFragment callbackFragment;

    public ShowFocusStackDialogRunnable(FocusStackFragment fragment, int total, FocusStackFragment callbackFragment) {
        this.fragment = fragment;
        this.total = total;
        this.callbackFragment = callbackFragment;
    }

    @Override
    public void run() {

        // A non-null stackListener means a dialog was already created, so later runs only update
        // stackTotal and never open a second dialog.
        if (this.fragment.stackListener == null) {
            this.fragment.stackListener = new FocusStackDialog();
            Timber.d("Show focus stack feedback dialog: %d of %d", 0, this.total);
            // Counts go into the fields before show(), so the dialog opens at 0 of total.
            this.fragment.stackListener.completedShots = 0;
            this.fragment.stackListener.totalShots = this.total;
            this.fragment.stackListener.focusStack = this.callbackFragment;
            // The dialog is shown through the child fragment manager, which ties it to this
            // fragment.
            this.fragment.stackListener.show(this.fragment.getChildFragmentManager(), "FocusStackFeedbackDlg");
        }

        this.fragment.stackTotal = this.total;
    }

}
