/*
 * Message type built from two boolean flags; it declares no fields.
 */
package app.messages;

public class FlagPair {
    public FlagPair(boolean flagA, boolean flagB) {
    }
}
