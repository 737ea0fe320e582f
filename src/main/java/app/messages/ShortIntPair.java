/*
 * Immutable pair of a short, first, and an int, second.
 */
package app.messages;

public class ShortIntPair {
    public final int second;
    public final short first;

    public ShortIntPair(short first, int second) {
        this.first = first;
        this.second = second;
    }
}
