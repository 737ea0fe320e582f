/*
 * Mirrors a five-field native record through JNA: a shot count, three timing values and a
 * shots-taken counter. It can lie over native memory or be decoded from a raw little-endian byte
 * array. The byte-array constructor and NativeLength both assume a packed 16-byte layout.
 */
package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

public class CaptureFeedback extends Structure {

    public short numShots;
    public float initialDelaySec;
    public float intervalDelaySec;
    public float bulbDurationSec;
    public short shotsTakenFeedback;

    public CaptureFeedback() { super(); }

    @Override
    public List<String> getFieldOrder() {
        return Arrays.asList("numShots", "initialDelaySec", "intervalDelaySec", "bulbDurationSec", "shotsTakenFeedback");
    }

    public CaptureFeedback(short numShots, float initialDelaySec, float intervalDelaySec,
                           float bulbDurationSec, short shotsTakenFeedback)
    {
        super();
        this.numShots = numShots;
        this.initialDelaySec = initialDelaySec;
        this.intervalDelaySec = intervalDelaySec;
        this.bulbDurationSec = bulbDurationSec;
        this.shotsTakenFeedback = shotsTakenFeedback;
    }

    public CaptureFeedback(Pointer p) {
        super(p);
    }

    // reads the fields from a little-endian buffer
    public CaptureFeedback(byte[] buff)
    {
        super();
        // Each field is read at a fixed offset with no alignment gap: a short at 0, floats at 2, 6
        // and 10, and a short at 14, ending at byte 16. A buffer shorter than 16 bytes makes
        // ByteBuffer.wrap throw IndexOutOfBoundsException.
        this.numShots = ByteBuffer.wrap(buff, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
        this.initialDelaySec = ByteBuffer.wrap(buff, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
        this.intervalDelaySec = ByteBuffer.wrap(buff, 6, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
        this.bulbDurationSec = ByteBuffer.wrap(buff, 10, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
        this.shotsTakenFeedback = ByteBuffer.wrap(buff, 14, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    /**
     * 2 + 4*3 + 2 = 16 bytes, which matches the last offset read by the byte-array constructor.
     */
    public static final int NativeLength = (2 + (4 * 3) + 2);
}
