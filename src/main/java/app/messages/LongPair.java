package app.messages;

/**
 * The constructor takes x and y and stores them as freeSpace and cardSize.
 */
public class LongPair {
    public final long freeSpace;
    public final long cardSize;

    public LongPair(long x, long y) {
        this.freeSpace = x;
        this.cardSize = y;
    }
}
