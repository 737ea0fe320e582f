package app.messages;

import java.io.ByteArrayInputStream;

/**
 * The stream is stored under the name size and the int under index.
 */
public class ByteStreamHolder {
    public final ByteArrayInputStream size;
    public final int index;
    public ByteStreamHolder(ByteArrayInputStream size, int x) {
        this.size = size;
        this.index = x;
    }
}
