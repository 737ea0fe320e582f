/*
 * Immutable pair of two strings, first and second.
 */
package app.messages;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
