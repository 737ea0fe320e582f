/*
 * Runnable that zooms by an int step through the PtpEosInterface call, logging and showing an
 * error for any response other than 0x2001.
 */
package app.camera.control;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import timber.log.Timber;

public class ZoomLensTask implements Runnable {
    public final int zoomStep;

    public ZoomLensTask(int step) {
        zoomStep = step;
    }

    @Override
    public void run() {
        short response = PtpLibrary.INSTANCE.PtpEosInterface_ZoomLens(zoomStep);
        if (response != 0x2001) {
            Timber.e("Failed to zoom lens 0x%X", response);
            CameraUtils.showResponseError("", "Failed to zoom lens.", response);
        }
    }
}
