package app.camera.core.events;

/**
 * The capture button's state: 1 capture, 2 record, 3 stop.
 */
public class RecordingStateEvent {
    public final int state;

    public RecordingStateEvent(int state) {
        this.state = state;
    }
}
