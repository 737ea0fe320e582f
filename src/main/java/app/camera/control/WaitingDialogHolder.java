/*
 * Lazily created, process-wide holder for the currently shown WaitingDialogFragment.
 * ProgressUpdater reads its dialog field, which stays null until a caller stores a dialog.
 */
package app.camera.control;

import android.annotation.SuppressLint;

public class WaitingDialogHolder {
    @SuppressLint("StaticFieldLeak")
    public static WaitingDialogHolder instance;
    public WaitingDialogFragment dialog;

    public static WaitingDialogHolder getInstance() {
        if (instance == null) {
            instance = new WaitingDialogHolder();
        }

        return instance;
    }

}
