package app.messages;

import app.ptp.model.PtpObject;

public class PropertyEvent {

    public final PtpObject event;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    /**
     * The event loop posts this for added objects. flagD is true only through this constructor.
     */
    public PropertyEvent(PtpObject event) {
        this.event = event;
        this.flagB = false;
        this.flagC = false;
        this.flagD = true;
    }

    /**
     * This constructor always leaves flagD false.
     */
    public PropertyEvent(PtpObject event, boolean b, boolean c) {
        this.event = event;
        this.flagB = b;
        this.flagC = c;
        this.flagD = false;
    }
}
