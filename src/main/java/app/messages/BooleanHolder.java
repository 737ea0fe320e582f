/*
 * Immutable wrapper for one boolean flag, used as a message type.
 */
package app.messages;

public class BooleanHolder {
    final public boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
