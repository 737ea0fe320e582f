package app.messages;

import app.ptp.model.CameraProperty;

/**
 * Adds nothing to CameraHolder, and subscribers tell it apart by type.
 */
public class WhiteBalanceHolder extends CameraHolder {
    public WhiteBalanceHolder(CameraProperty property) {
        super(property);
    }
}
