/*
 * Message type built from one int; it declares no fields.
 */
package app.messages;

public class IntMessage {
    public IntMessage(int value) {
    }
}
