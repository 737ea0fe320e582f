package app.camera.core.events;

/**
 * Posted while an automated capture sequence runs (true) and when it ends (false).
 */
public class CaptureBusyEvent {
    public final boolean busy;

    public CaptureBusyEvent(boolean busy) {
        this.busy = busy;
    }
}
