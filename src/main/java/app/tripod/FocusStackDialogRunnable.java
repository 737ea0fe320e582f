/*
 * Shows the panorama progress dialog on the main thread, creating it only if none is open. It also
 * stores the total shot count in fragment.focusStackProgress for later progress updates. The
 * fragment's start handler passes itself as both fragment and tripodTab.
 */
package app.tripod;

import androidx.fragment.app.FragmentManager;

import app.camera.control.FocusStackDialog;

import timber.log.Timber;

public class FocusStackDialogRunnable implements Runnable {

    public final TripodTabFragment fragment;
    public final TripodTabFragment tripodTab;
    public final int shots;

    public FocusStackDialogRunnable(TripodTabFragment fragment, int shots, TripodTabFragment tripodTab) {
        this.fragment = fragment;
        this.shots = shots;
        this.tripodTab = tripodTab;
    }

    @Override
    public void run() {
        if (fragment.focusStackDialog == null) {
            fragment.focusStackDialog = new FocusStackDialog();
            FocusStackDialog dialog = fragment.focusStackDialog;
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            Timber.d("Show focus stack feedback dialog: %d of %d", 0, shots);
            dialog.completedShots = 0;
            dialog.totalShots = shots;
            dialog.panorama = tripodTab;
            dialog.show(fragmentManager, "FocusStackFeedbackDlg");
        }

        // This is set even when a dialog already exists, because FocusStackProgressRunnable reads
        // it as the total.
        fragment.focusStackProgress = shots;
    }
}
