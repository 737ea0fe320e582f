/*
 * Immutable wrapper for one boolean flag, distinguished only by its class.
 */
package app.messages;

public class BooleanHolderJ {
    final public boolean flag;
    public BooleanHolderJ(boolean flag) {
        this.flag = flag;
    }
}
