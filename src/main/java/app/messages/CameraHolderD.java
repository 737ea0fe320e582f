/*
 * Adds no members; its class alone sets it apart from other CameraHolder types.
 */
package app.messages;

import app.ptp.model.CameraProperty;

public class CameraHolderD extends CameraHolder {
    public CameraHolderD(CameraProperty camera) {
        super(camera);
    }
}
