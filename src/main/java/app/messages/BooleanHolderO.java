/*
 * Immutable wrapper for one boolean flag, distinguished only by its class.
 */
package app.messages;

public class BooleanHolderO {
    final public boolean flag;
    public BooleanHolderO(boolean flag) {
        this.flag = flag;
    }
}
