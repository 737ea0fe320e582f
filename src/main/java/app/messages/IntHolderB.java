/*
 * Holds a single immutable int under its own message type.
 */
package app.messages;

public class IntHolderB {
    final public int value;
    public IntHolderB(int value) {
        this.value = value;
    }
}
