/*
 * Immutable holder of one PtpObject, exposed as the field event.
 */
package app.messages;

import app.ptp.model.PtpObject;

public class EventHolderO {
    final public PtpObject event;
    public EventHolderO(PtpObject event) {
        this.event = event;
    }
}
