/*
 * Holds one int; the event loop posts it sticky with 1 after a communication error.
 */
package app.messages;

public class IntHolder {
    final public int value;
    public IntHolder(int value) {
        this.value = value;
    }
}
