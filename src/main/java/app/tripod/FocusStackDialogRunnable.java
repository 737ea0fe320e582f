package app.tripod;

import b.l.b.r;

import app.camera.control.FocusStackDialog;

import e.a.a_2;

/**
 * Creates and shows the progress dialog only if none exists. The shot total is always updated.
 */
public class FocusStackDialogRunnable implements Runnable {

    public final TripodTabFragment fragment;
    public final TripodTabFragment tripodTab;
    public final int shots;

    /**
     * Argument order is fragment, shots, tripodTab.
     */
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
            r fragmentManager = fragment.m();
            a_2.a("Show focus stack feedback dialog: %d of %d", 0, shots);
            dialog.currentShot = 0;
            dialog.totalShots = shots;
            dialog.owner = tripodTab;
            dialog.K0(fragmentManager, "FocusStackFeedbackDlg");
        }

        // Passed by FocusStackProgressRunnable as the second argument to setProgress.
        fragment.focusStackProgress = shots;
    }
}
