package app.messages;

import app.ptp.model.CameraProperty;

/**
 * Adds nothing to CameraHolder, and subscribers tell it apart by type.
 */
public class MeteringModeHolder extends CameraHolder {
    public MeteringModeHolder(CameraProperty property) {
        super(property);
    }
}
