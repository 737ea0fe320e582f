package app.camera.control;

import app.messages.AutomateCancelled;

/**
 * Posts AutomateCancelled when run. The task passed in is not kept.
 */
public class TimelapseCancelEventRunnable implements Runnable {
    public TimelapseCancelEventRunnable(TimerFeedbackDialogFragment.CancelTimelapseTask task) {
    }

    public void run() {
        d.b.a.c_2 b = d.b.a.c_2.b();
        b.f(new AutomateCancelled());
    }
}
