/*
 * Immutable wrapper for one boolean flag, distinguished only by its class.
 */
package app.messages;

public class BooleanHolderN {
    final public boolean flag;

    public BooleanHolderN(boolean flag) {
        this.flag = flag;
    }
}
