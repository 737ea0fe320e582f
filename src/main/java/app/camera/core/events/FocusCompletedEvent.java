package app.camera.core.events;

/**
 * Posted when a touch focus has been sent to the camera.
 */
public class FocusCompletedEvent {
    public FocusCompletedEvent() {
    }
}
