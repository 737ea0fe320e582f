package app.camera.core.events;

/**
 * Posted when an automated capture sequence ends.
 */
public class SequenceEndedEvent {
    public SequenceEndedEvent() {
    }
}
