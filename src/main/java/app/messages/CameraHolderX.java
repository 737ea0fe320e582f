/*
 * Adds no members; its class alone sets it apart from other CameraHolder types.
 */
package app.messages;

import app.ptp.model.CameraProperty;

public class CameraHolderX extends CameraHolder {
    public CameraHolderX(CameraProperty camera) {
        super(camera);
    }
}
