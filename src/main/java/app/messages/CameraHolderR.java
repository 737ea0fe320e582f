/*
 * Adds no members; its class alone sets it apart from other CameraHolder types.
 */
package app.messages;

import app.ptp.model.CameraProperty;

public class CameraHolderR extends CameraHolder {
    public CameraHolderR(CameraProperty camera) {
        super(camera);
    }
}
