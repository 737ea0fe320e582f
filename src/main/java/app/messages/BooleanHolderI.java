/*
 * Immutable wrapper for one boolean flag, distinguished only by its class.
 */
package app.messages;

public class BooleanHolderI {
    final public boolean flag;
    public BooleanHolderI(boolean flag) {
        this.flag = flag;
    }
}
