package app.camera.core.events;

/**
 * Asks the camera screen to switch the focus mode to autofocus (true) or manual (false).
 */
public class CaptureAfEvent {
    public final boolean autofocus;

    public CaptureAfEvent(boolean autofocus) {
        this.autofocus = autofocus;
    }
}
