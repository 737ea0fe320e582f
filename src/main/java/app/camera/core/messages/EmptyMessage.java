package app.camera.core.messages;

/**
 * Carries no data, so subscribers react to its type alone.
 */
public class EmptyMessage {
    public EmptyMessage() {
    }
}
