/*
 * Holds two flags: the first argument becomes fullPress, the second pressed.
 */
package app.messages;

public class BoolPair {
    public final boolean fullPress;
    public final boolean pressed;

    public BoolPair(boolean first, boolean second) {
        this.fullPress = first;
        this.pressed = second;
    }
}
