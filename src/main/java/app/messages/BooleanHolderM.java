/*
 * Immutable wrapper for one boolean flag, distinguished only by its class.
 */
package app.messages;

public class BooleanHolderM {
    final public boolean flag;
    public BooleanHolderM(boolean flag) {
        this.flag = flag;
    }
}
