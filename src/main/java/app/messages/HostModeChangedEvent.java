package app.messages;

/**
 * Sticky: the connection host mode the camera was last set to.
 */
public class HostModeChangedEvent {
    public final boolean hostMode;

    public HostModeChangedEvent(boolean hostMode) {
        this.hostMode = hostMode;
    }
}
