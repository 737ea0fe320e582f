/*
 * Immutable pair of a text string and a PtpObject, kept as final fields.
 */
package app.messages;

import app.ptp.model.PtpObject;

public class StringEventResult {
    public final String text;

    public final PtpObject event;

    public StringEventResult(String text, PtpObject event) {
        this.text = text;
        this.event = event;
    }
}
