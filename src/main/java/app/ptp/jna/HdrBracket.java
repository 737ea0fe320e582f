package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

/**
 * A structure for bracket settings for HDR (High Dynamic Range) mode.
 */
public class HdrBracket extends Structure {
	public int propertyCode;
	public int startValue;
	public int stepSize;
	public short hdrNumShots;
	public byte hdrStartPoint;
	public float additionalDelaySec;
	public short hdrShotsTakenFeedback;

	/**
	 * Public constructor.
	 */
	public HdrBracket() {
	}

	@Override
	public List<String> getFieldOrder() {
		// With JNA's default alignment, additionalDelaySec moves to offset 16 and
		// hdrShotsTakenFeedback to 20, making a 24-byte structure. Those mapped bytes are not the
		// packed form read by the byte-array constructor.
		return Arrays.asList("propertyCode", "startValue", "stepSize", "hdrNumShots", "hdrStartPoint",
				"additionalDelaySec", "hdrShotsTakenFeedback");
	}

	/**
	 * Constructor.
	 *
	 * @param propertyCode
	 * 		The property code.
	 * @param startValue
	 * 		The start value.
	 * @param stepSize
	 * 		The step size.
	 * @param hdrNumShots
	 * 		The number of shots.
	 * @param hdrStartPoint
	 * 		The start point.
	 * @param additionalDelaySec
	 * 		The additional delay in seconds.
	 * @param hdrShotsTakenFeedback
	 * 		The number of shots taken as feedback.
	 */
	public HdrBracket(int propertyCode, int startValue, int stepSize,
			short hdrNumShots, byte hdrStartPoint, float additionalDelaySec,
			short hdrShotsTakenFeedback) {
		this.propertyCode = propertyCode;
		this.startValue = startValue;
		this.stepSize = stepSize;
		this.hdrNumShots = hdrNumShots;
		this.hdrStartPoint = hdrStartPoint;
		this.additionalDelaySec = additionalDelaySec;
		this.hdrShotsTakenFeedback = hdrShotsTakenFeedback;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the memory for the structure.
	 */
	public HdrBracket(Pointer pointer) {
		super(pointer);
	}

	/**
	 * Constructor.
	 *
	 * @param hdrBracketBytes
	 * 		The HDR bracket bytes used to construct the structure.
	 */
	public HdrBracket(byte[] hdrBracketBytes){
		// These offsets assume a packed 21-byte little-endian form: three ints at 0, 4 and 8,
		// shots at 12-13, start point at 14, the IEEE float at 15-18 and feedback at 19-20. Arrays
		// shorter than 21 bytes throw IndexOutOfBoundsException.
		this.propertyCode = ByteBuffer.wrap(hdrBracketBytes, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
		this.startValue = ByteBuffer.wrap(hdrBracketBytes, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
		this.stepSize = ByteBuffer.wrap(hdrBracketBytes, 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
		this.hdrNumShots = ByteBuffer.wrap(hdrBracketBytes, 12, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
		this.hdrStartPoint = hdrBracketBytes[14];
		this.additionalDelaySec = ByteBuffer.wrap(hdrBracketBytes, 15, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
		this.hdrShotsTakenFeedback = ByteBuffer.wrap(hdrBracketBytes, 19, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
	}
}
