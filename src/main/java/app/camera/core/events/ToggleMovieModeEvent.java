package app.camera.core.events;

/**
 * Asks the camera screen to turn movie mode on or off.
 */
public class ToggleMovieModeEvent {
    public final boolean enable;

    public ToggleMovieModeEvent(boolean enable) {
        this.enable = enable;
    }
}
