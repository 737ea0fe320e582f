package app.messages;

import app.ptp.model.CameraProperty;

/**
 * Adds nothing to CameraHolder, and subscribers tell it apart by type.
 */
public class PropertyD1AFHolder extends CameraHolder {
    public PropertyD1AFHolder(CameraProperty property) {
        super(property);
    }
}
