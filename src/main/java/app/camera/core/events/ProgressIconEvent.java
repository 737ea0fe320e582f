package app.camera.core.events;

/**
 * Asks the camera screen to refresh its progress icon.
 */
public class ProgressIconEvent {
    public ProgressIconEvent() {
    }
}
