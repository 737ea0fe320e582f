/*
 * CameraHolder subtype with no added members, set apart only by its class.
 */
package app.messages;

import app.ptp.model.CameraProperty;

public class SdCardHolder extends CameraHolder {
    public SdCardHolder(CameraProperty camera) {
        super(camera);
    }
}
