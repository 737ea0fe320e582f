package app.messages;

/**
 * Posted when the firmware file has been sent to the box, which then restarts.
 */
public class FirmwareUpdateStartedEvent {
    public FirmwareUpdateStartedEvent() {
    }
}
