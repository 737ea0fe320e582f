/*
 * Holds a PtpObject; the event loop posts it when object info or content changes.
 */
package app.messages;

import app.ptp.model.PtpObject;

public class EventHolderX {
    final public PtpObject object;
    public EventHolderX(PtpObject event) {
        this.object = event;
    }
}
