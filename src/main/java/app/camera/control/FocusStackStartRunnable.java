/*
 * When run, has the focus stack fragment refresh its step text; it carries no other state.
 */
package app.camera.control;

public class FocusStackStartRunnable implements Runnable {

    public final FocusStackFragment fragment;

    public FocusStackStartRunnable(FocusStackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        this.fragment.updateStepText();
    }

}
