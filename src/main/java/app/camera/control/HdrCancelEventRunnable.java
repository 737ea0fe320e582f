package app.camera.control;

import app.messages.AutomateCancelled;

/**
 * Posts AutomateCancelled when run. The constructor argument is not kept.
 */
public class HdrCancelEventRunnable implements Runnable {
    public HdrCancelEventRunnable(CancelHdrTask h) {
    }

    public void run() {
        d.b.a.c_2 b = d.b.a.c_2.b();
        b.f(new AutomateCancelled());
    }
}
