package app.camera.core.events;

import app.ptp.model.PtpObject;

/**
 * Asks the camera screen to download a movie object.
 */
public class DownloadVideoEvent {
    public final PtpObject object;

    public DownloadVideoEvent(PtpObject object) {
        this.object = object;
    }
}
