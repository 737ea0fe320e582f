/*
 * Adapts the library's focus progress callback to the fragment, forwarding each step number to
 * onStackProgress unchanged.
 */
package app.camera.control;

import app.ptp.jna.PtpLibrary;

public class StackProgressCallback implements PtpLibrary.FocusProgressCallback {

    public final FocusStackFragment fragment;
    public StackProgressCallback(FocusStackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void invoke(int step) {
        this.fragment.onStackProgress(step);
    }
}
