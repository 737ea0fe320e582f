package app.messages;

import java.io.ByteArrayInputStream;

/**
 * The stream is stored under the name stream and the int under index.
 */
public class ByteStreamHolder {
    public final ByteArrayInputStream stream;
    public final int index;
    public ByteStreamHolder(ByteArrayInputStream size, int x) {
        this.stream = size;
        this.index = x;
    }
}
