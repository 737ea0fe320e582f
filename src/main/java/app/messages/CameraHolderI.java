/*
 * Adds no members; its class alone sets it apart from other CameraHolder types.
 */
package app.messages;

import app.ptp.model.CameraProperty;

public class CameraHolderI extends CameraHolder {
    public CameraHolderI(CameraProperty camera) {
        super(camera);
    }
}
