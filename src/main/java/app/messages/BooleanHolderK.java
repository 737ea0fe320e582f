/*
 * Immutable wrapper for one boolean flag, distinguished only by its class.
 */
package app.messages;

public class BooleanHolderK {
    final public boolean flag;
    public BooleanHolderK(boolean flag) {
        this.flag = flag;
    }

}
