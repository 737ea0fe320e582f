/*
 * Adds no members; its class alone sets it apart from other CameraHolder types.
 */
package app.messages;

import app.ptp.model.CameraProperty;

public class CameraHolderE extends CameraHolder {
    public CameraHolderE(CameraProperty camera) {
        super(camera);
    }
}
