package app.messages;

import app.ptp.model.CameraProperty;

/**
 * Adds nothing to CameraHolder, and subscribers tell it apart by type.
 */
public class PropertyD25DHolder extends CameraHolder {
    public PropertyD25DHolder(CameraProperty property) {
        super(property);
    }
}
