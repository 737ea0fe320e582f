/*
 * Camera message that also reads the SD available-shot count from the native library once, at
 * construction.
 */
package app.messages;

import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;

public class AvailableShotsHolder extends CameraHolder {
    public final int availableShots;

    public AvailableShotsHolder(CameraProperty camera) {
        super(camera);
        this.availableShots = PtpLibrary.INSTANCE.PtpGenericInterface_GetSdAvailableShots();
    }

}
