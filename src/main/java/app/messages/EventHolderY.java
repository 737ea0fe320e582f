/*
 * Holds a PtpObject; the event loop posts it when an object is removed.
 */
package app.messages;

import app.ptp.model.PtpObject;

public class EventHolderY {
    final public PtpObject object;
    public EventHolderY(PtpObject event) {
        this.object = event;
    }
}
