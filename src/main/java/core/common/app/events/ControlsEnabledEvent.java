package core.common.app.events;

/**
 * Enables (true) or disables (false) the capture controls.
 */
public class ControlsEnabledEvent {
    public final boolean enabled;

    public ControlsEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
