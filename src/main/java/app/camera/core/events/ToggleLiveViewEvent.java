package app.camera.core.events;

/**
 * Asks the camera screen to turn live view on or off.
 */
public class ToggleLiveViewEvent {
    public final boolean enable;

    public ToggleLiveViewEvent(boolean enable) {
        this.enable = enable;
    }
}
