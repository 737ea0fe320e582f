package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

/**
 * A structure for automate header data.
 */
public class AutomateHeader extends Structure {
	/** The native length of an automate header. */
	public static final int NativeLength = 7;

	public byte automateType;
	public short responseCode;
	public int dataLength;

	/**
	 * Public constructor.
	 */
	public AutomateHeader() {
	}

	@Override
	public List<String> getFieldOrder() {
		// In mapped memory, responseCode aligns to offset 2 and dataLength to offset 4, giving 8
		// bytes rather than the 7-byte packed form.
		return Arrays.asList("automateType", "responseCode", "dataLength");
	}

	/**
	 * Constructor.
	 *
	 * @param automateType
	 * 		The type of the automate header.
	 * @param responseCode
	 * 		The response code for the header.
	 * @param dataLength
	 * 		The length of the data.
	 */
	public AutomateHeader(byte automateType, short responseCode, int dataLength) {
		this.automateType = automateType;
		this.responseCode = responseCode;
		this.dataLength = dataLength;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public AutomateHeader(Pointer pointer) {
		super(pointer);
	}

	/**
	 * Constructor.
	 *
	 * @param headerBytes
	 * 		The header bytes used to construct the structure.
	 */
	public AutomateHeader(byte[] headerBytes) {
		// Packed little-endian form: type at byte 0, response code at 1-2 and data length at 3-6,
		// seven bytes matching NativeLength. A shorter array throws.
		automateType = headerBytes[0];
		this.responseCode = ByteBuffer.wrap(headerBytes, 1, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
		this.dataLength = ByteBuffer.wrap(headerBytes, 3, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}
}
