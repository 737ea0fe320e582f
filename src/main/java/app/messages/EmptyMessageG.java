/*
 * Message with no fields, so only its type carries meaning.
 */
package app.messages;

public class EmptyMessageG {
    public EmptyMessageG() {
    }
}
