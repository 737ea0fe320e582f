package app.messages;

import app.ptp.model.PtpObject;

public class PropertyEvent {

    public final PtpObject object;
    public final boolean showImage;
    public final boolean forceDownload;
    public final boolean useAutoView;
    /**
     * The event loop posts this for added objects. useAutoView is true only through this constructor.
     */
    public PropertyEvent(PtpObject event) {
        this.object = event;
        this.showImage = false;
        this.forceDownload = false;
        this.useAutoView = true;
    }

    /**
     * This constructor always leaves useAutoView false.
     */
    public PropertyEvent(PtpObject event, boolean b, boolean c) {
        this.object = event;
        this.showImage = b;
        this.forceDownload = c;
        this.useAutoView = false;
    }
}
