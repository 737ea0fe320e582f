package app.camera.core.events;

import app.ptp.model.PtpObject;

/**
 * Asks the camera screen to download and show an object; a null object clears the image.
 */
public class DownloadImageEvent {
    public final PtpObject object;

    public DownloadImageEvent(PtpObject object) {
        this.object = object;
    }
}
