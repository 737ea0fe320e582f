package app.messages;

/**
 * Both flags are primitives, fixed at construction.
 */
public class BoolPair {
    public final boolean fullPress;
    public final boolean pressed;

    public BoolPair(boolean fullPress, boolean pressed) {
        this.fullPress = fullPress;
        this.pressed = pressed;
    }
}
