/*
 * Immutable wrapper for one boolean flag, distinguished only by its class.
 */
package app.messages;

public class BooleanHolderL {
    final public boolean flag;
    public BooleanHolderL(boolean flag) {
        this.flag = flag;
    }
}
