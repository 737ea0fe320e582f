/*
 * Posts an AutomateCancelled event on the default EventBus when run; the CancelHdrTask passed in
 * is not kept.
 */
package app.camera.control;

import app.messages.AutomateCancelled;
import org.greenrobot.eventbus.EventBus;

public class HdrCancelEventRunnable implements Runnable {
    public HdrCancelEventRunnable(CancelHdrTask h) {
    }

    public void run() {
        EventBus b = EventBus.getDefault();
        b.post(new AutomateCancelled());
    }
}
