/*
 * Parses an object-info block from a stream. The block starts with a little-endian 4-byte total
 * length that counts those 4 bytes, followed by up to 357 bytes of fields at fixed offsets;
 * anything beyond that is skipped so the stream is left just past the block. Blocks of at least 46
 * field bytes are accepted. Each later group of fields is read only when the block is long enough
 * for it, and the four byte fields taken from offset 348 keep -1 when that group is not read.
 */
package app.ptp.model;

import app.ptp.jna.PtpLibrary;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ObjectInfoHeader {

	public int length;

	public short compressedSize;
	public short thumbFormat;
	public short thumbWidth;
	public short thumbHeight;
	public short imageWidth;
	public short imageHeight;
	public short imageDepth;
	public short bitDepth;
	public byte  colorMode;
	public byte  protectionStatus;
	public byte  sequenceNumber;
	public byte  pixelFormat;
	public byte  association;
	public byte  associationType;
	public byte  stillFlag;
	public int thumbnailSize;
	public byte   thumbnailFormat;
	public int imageSize;

	public ObjectInfoHeader(InputStream inputStream) throws IOException {

		byte[] buff = new byte[4];

		inputStream.read(buff);

		ByteBuffer byteBuffer = ByteBuffer.wrap(buff);
		ByteOrder order = ByteOrder.LITTLE_ENDIAN;
		// The length includes the 4 prefix bytes, which is why 4 is taken off when sizing the
		// buffer and the skip below.
		this.length = byteBuffer.order(order).getInt();


		// -1 marks these four fields as absent; only the last group overwrites them, and it needs
		// a full 357-byte buffer.
		colorMode = -1;
		protectionStatus = -1;
		associationType = -1;
		association = -1;

		// The fields below occupy the first 46 bytes after the length
		if (this.length < 4 + 46)
			throw new IOException("Invalid object info length: " + this.length);

		// Only the first 357 bytes after the length hold fields; the rest is skipped
		buff = new byte[Math.min(this.length - 4, 357)];

		inputStream.read(buff);

		// Example: length 500 gives a 357-byte buffer and skips 500 - 4 - 357 = 139 bytes; length
		// 100 gives a 96-byte buffer and skips nothing.
		long remaining = (long) this.length - 4 - buff.length;
		if (remaining > 0)
			inputStream.skip(remaining);

		// Values that are read but not kept
		ByteBuffer.wrap(buff, 0, 4).order(order).getInt();
		ByteBuffer.wrap(buff, 4, 4).order(order).getShort();
		ByteBuffer.wrap(buff, 6, 2).order(order).getShort();
		ByteBuffer.wrap(buff, 8, 4).order(order).getShort();
		ByteBuffer.wrap(buff, 10, 2).order(order).getShort();

		compressedSize = ByteBuffer.wrap(buff, 12, 4).order(order).getShort();
		thumbFormat = ByteBuffer.wrap(buff, 14, 2).order(order).getShort();
		thumbWidth = ByteBuffer.wrap(buff, 16, 4).order(order).getShort();
		thumbHeight = ByteBuffer.wrap(buff, 18, 2).order(order).getShort();
		imageWidth = ByteBuffer.wrap(buff, 20, 4).order(order).getShort();
		imageHeight = ByteBuffer.wrap(buff, 22, 2).order(order).getShort();
		imageDepth = ByteBuffer.wrap(buff, 24, 4).order(order).getShort();
		bitDepth = ByteBuffer.wrap(buff, 26, 2).order(order).getShort();

		ByteBuffer.wrap(buff, 28, 4).order(order).getInt();

		byte reserved32 = buff[32];
		sequenceNumber = buff[33];
		pixelFormat = buff[34];
		byte reserved35 = buff[35];
		ByteBuffer.wrap(buff, 36, 4).order(order).getInt();
		ByteBuffer.wrap(buff, 40, 2).order(order).getShort();
		ByteBuffer.wrap(buff, 42, 2).order(order).getShort();
		stillFlag = buff[44];
		byte reserved45 = buff[45];
		// Each later group returns early when the buffer is too short for it. With length 100 the
		// 96-byte buffer lets offsets 48 to 67 be read, then the check before offset 348 returns,
		// so the -1 defaults stay.
		if (48 >= length || buff.length < 65)
			return;

		thumbnailSize = ByteBuffer.wrap(buff, 48, 4).order(order).getInt();

		ByteBuffer.wrap(buff, 52, 4).order(order).getInt();
		ByteBuffer.wrap(buff, 56, 4).order(order).getInt();

		imageSize = ByteBuffer.wrap(buff, 60, 4).order(order).getInt();

		thumbnailFormat = buff[64];
		if (65 >= length || buff.length < 68)
			return;

		byte reserved65 = buff[65];
		byte reserved66 = buff[66];
		byte reserved67 = buff[67];
		if (348 >= length || buff.length < 357)
			return;
		// When the native camera-model call returns -62, the last group is not read even with a
		// full buffer, so those fields stay -1.
		if (PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel() == -62)
			return;

		colorMode = buff[348];
		protectionStatus = buff[349];
		associationType = buff[350];
		association = buff[351];
		byte reserved353 = buff[353];
		byte reserved356 = buff[356];

		return;
	}

}
