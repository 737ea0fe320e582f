package app.messages;

/**
 * Both flags are primitives, fixed at construction.
 */
public class BoolPair {
    public final boolean first;
    public final boolean second;

    public BoolPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
