package app.messages;

import app.ptp.model.PtpObject;

/**
 * Posted for object info changes and for 0xC188 content changes.
 */
public class EventHolderX {
    final public PtpObject event;
    public EventHolderX(PtpObject event) {
        this.event = event;
    }
}
