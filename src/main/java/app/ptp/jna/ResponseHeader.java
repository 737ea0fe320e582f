package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

/**
 * A structure for response header data.
 */
public class ResponseHeader extends Structure {
	/** The native length of a response header. */
	public static final int NativeLength = 7;

	public int length;
	public byte type;
	public short responseCode;

	/**
	 * Public constructor.
	 */
	public ResponseHeader() {
	}

	@Override
	public List<String> getFieldOrder() {
		// Under JNA's default alignment, responseCode moves to offset 6 and the mapped size is 8
		// bytes, so mapped memory does not match the 7-byte packed form.
		return Arrays.asList("length", "type", "responseCode");
	}

	/**
	 * Constructor.
	 *
	 * @param type
	 * 		The type of response for the header.
	 * @param responseCode
	 * 		The response code for the header.
	 * @param length
	 * 		The length of the data.
	 */
	public ResponseHeader(byte type, short responseCode, int length) {
		this.length = length;
		this.type = type;
		this.responseCode = responseCode;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public ResponseHeader(Pointer pointer) {
		super(pointer);
	}

	/**
	 * Constructor.
	 *
	 * @param headerBytes
	 * 		The header bytes used to construct the structure.
	 */
	public ResponseHeader(byte[] headerBytes) {
		// Parses a packed little-endian form: length at bytes 0-3, type at 4 and code at 5-6,
		// which is NativeLength bytes. A shorter array throws an index exception.
		this.length = ByteBuffer.wrap(headerBytes, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
		this.type = headerBytes[4];
		this.responseCode = ByteBuffer.wrap(headerBytes, 5, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
	}
}
