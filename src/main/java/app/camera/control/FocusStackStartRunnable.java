package app.camera.control;

/**
 * Wraps updateStepText so it can be queued and run later.
 */
public class FocusStackStartRunnable implements Runnable {

    public final FocusStacker fragment;

    public FocusStackStartRunnable(FocusStacker fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        this.fragment.updateStepText();
    }

}
