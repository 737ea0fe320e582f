/*
 * Runnable that sends one zoom command with a byte direction through the PtpSonyInterface call,
 * then logs and shows an error for any response other than 0x2001.
 */
package app.camera.control;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import timber.log.Timber;

public class ZoomLensByteTask implements Runnable {
    public final byte zoomDirection;

    public ZoomLensByteTask(byte direction) {
        zoomDirection = direction;
    }

    @Override
    public void run() {
        short response = PtpLibrary.INSTANCE.PtpSonyInterface_ZoomLens(zoomDirection);
        if (response != 0x2001) {
            Timber.e("Failed to zoom lens 0x%X", response);
            CameraUtils.showResponseError("", "Failed to zoom lens.", response);
        }
    }
}
