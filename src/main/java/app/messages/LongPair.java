package app.messages;

/**
 * The constructor takes x and y and stores them as first and second.
 */
public class LongPair {
    public final long first;
    public final long second;

    public LongPair(long x, long y) {
        this.first = x;
        this.second = y;
    }
}
