/*
 * Base message that holds one CameraProperty in the final field property.
 */
package app.messages;

import app.ptp.model.CameraProperty;

public class CameraHolder {
    final public CameraProperty property;

    public CameraHolder(CameraProperty camera) {
        this.property = camera;
    }
}
