/*
 * Run by CancelTimelapseTask after its delay, it posts AutomateCancelled on the default EventBus;
 * the task passed to the constructor is not kept.
 */
package app.camera.control;

import app.messages.AutomateCancelled;
import org.greenrobot.eventbus.EventBus;

public class TimelapseCancelEventRunnable implements Runnable {
    public TimelapseCancelEventRunnable(TimerFeedbackDialogFragment.CancelTimelapseTask task) {
    }

    public void run() {
        EventBus b = EventBus.getDefault();
        b.post(new AutomateCancelled());
    }
}
