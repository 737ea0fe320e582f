package app.camera.core.events;

/**
 * Posted when an automated capture sequence starts.
 */
public class SequenceStartedEvent {
    public SequenceStartedEvent() {
    }
}
