package app.camera.core.util;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * ExifInterface for Canon CR3 files. A CR3 is an ISO media file whose EXIF lies in TIFF blocks
 * inside moov, in Canon's uuid box: CMT2 holds the Exif IFD (focal length, aperture, ISO...). That
 * block is handed to ExifInterface as a TIFF whose first IFD only points to the Exif IFD. A stream
 * that ends before CMT2 throws.
 */
public class RawExifInterface extends ExifInterface {
    private static final byte[] CANON_UUID = {(byte) 0x85, (byte) 0xc0, (byte) 0xb6, (byte) 0x87, (byte) 0x82, 0x0f, 0x11, (byte) 0xe0,
            (byte) 0x81, 0x11, (byte) 0xf4, (byte) 0xce, 0x46, 0x2b, 0x6a, 0x48};

    public RawExifInterface(InputStream stream) throws IOException {
        super(new ByteArrayInputStream(readExifTiff(new DataInputStream(stream))));
    }

    private static byte[] readExifTiff(DataInputStream in) throws IOException {
        while (true) {
            long size = in.readInt() & 0xFFFFFFFFL;
            int type = in.readInt();
            long headerSize = 8;
            if (size == 1) {
                size = in.readLong();
                headerSize = 16;
            }
            if (type == 0x6D6F6F76) { // moov: its boxes follow
                continue;
            }
            if (type == 0x75756964) { // uuid: Canon's holds the CMT boxes
                byte[] uuid = new byte[16];
                in.readFully(uuid);
                headerSize += 16;
                if (Arrays.equals(uuid, CANON_UUID)) {
                    continue;
                }
            }
            if (type == 0x434D5432) { // CMT2
                byte[] body = new byte[(int) (size - headerSize)];
                in.readFully(body);
                ByteBuffer tiff = ByteBuffer.allocate(body.length + 18);
                tiff.order(body[0] == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
                tiff.put(body);
                int exifIfdOffset = tiff.getInt(4);
                // New first IFD at the end: one ExifIFDPointer entry, then no next IFD.
                tiff.putInt(4, body.length);
                tiff.putShort((short) 1).putShort((short) 0x8769).putShort((short) 4).putInt(1).putInt(exifIfdOffset).putInt(0);
                return tiff.array();
            }
            for (long left = size - headerSize; left > 0; ) {
                int skipped = in.skipBytes((int) Math.min(left, Integer.MAX_VALUE));
                if (skipped <= 0) {
                    throw new EOFException("No CMT2 box");
                }
                left -= skipped;
            }
        }
    }
}
