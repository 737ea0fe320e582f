/*
 * Immutable holder of one PtpObject, exposed as the field event.
 */
package app.messages;

import app.ptp.model.PtpObject;

public class EventHolderN {
    final public PtpObject event;
    public EventHolderN(PtpObject event) {
        this.event = event;
    }
}
