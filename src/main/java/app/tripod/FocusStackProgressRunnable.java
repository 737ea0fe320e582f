/*
 * Forwards one panorama progress callback to the open dialog on the main thread, pairing the
 * reported stack number with the total kept in fragment.focusStackProgress. It does nothing once
 * the dialog has been dismissed and cleared.
 */
package app.tripod;

import app.camera.control.FocusStackDialog;

public class FocusStackProgressRunnable implements Runnable {

    public final TripodTabFragment fragment;
    public final int progress;

    public FocusStackProgressRunnable(TripodTabFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void run() {
        FocusStackDialog dialog = fragment.focusStackDialog;
        if (dialog != null) {
            dialog.setProgress(progress, fragment.focusStackProgress);
        }

    }
}
