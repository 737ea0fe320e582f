package app.camera.core.events;

/**
 * Asks the camera screen to clear the current session.
 */
public class ClearSessionEvent {
    public ClearSessionEvent() {
    }
}
