/*
 * Maps a fixed-size native viewfinder status block for JNA. Field offsets come from the order
 * list, and the byte arrays are embedded inline. The Pointer constructor overlays memory that
 * native code filled, and the ByReference subclass stands for a pointer to one block.
 */
package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for view-finder status data.
 */
public class ViewfinderStatus extends Structure {
	public int displayInfoLength;
	public int imageLength;
	public short attachedWidth;
	public short attachedHeight;
	public short wholeWidth;
	public short wholeHeight;
	public short displayWidth;
	public short displayHeight;
	public short displayCenterX;
	public short displayCenterY;
	public short afFrameWidth;
	public short afFrameHeight;
	public short afFrameCenterX;
	public short afFrameCenterY;
	public int afEvaluationValue;
	public byte focusArea;
	public byte rotationDirection;
	public byte isFocusing;
	public byte exposureDeviation;
	public int shutterSpeed;
	public short aperture;
	public short countdownTime;
	public byte hasFocus;
	public byte isAfDrivingEnabled;
	/**
	 * Fills offsets 50 and 51 after the two flag bytes, so angleLevelRoll lands at offset 52 on a
	 * four-byte boundary with no padding inserted.
	 */
	public byte[] reserved2 = new byte[2];
	public int angleLevelRoll;
	public int angleLevelPitch;
	public int angleLevelYaw;
	public int remainingMovieRecordingMs;
	public byte isRecording;
	public byte isFaceAfSet;
	public byte numFacesDetected;
	public byte afAreaIndex;
	/**
	 * Held inline as 280 raw bytes at offsets 72 through 351; its contents are not split into
	 * fields here.
	 */
	public byte[] afFaceData = new byte[280];
	public byte leftPeakSound;
	public byte rightPeakSound;
	public byte leftCurrentSound;
	public byte rightCurrentSound;
	public byte[] reserved3 = new byte[1];
	public byte isWB;
	public byte[] reserved4 = new byte[2];
	public byte stopWB;
	/**
	 * Fields end at byte 385. Every multi-byte field before this already sits on its natural
	 * boundary, and under default alignment JNA pads the total to 388 to reach a four-byte
	 * multiple.
	 */
	public byte[] reserved5 = new byte[24];

	public ViewfinderStatus() {
	}

	@Override
	public List<String> getFieldOrder() {
		// Offsets follow this list, so dropping or resizing any entry, reserved ones included,
		// moves every later field.
		return Arrays.asList("displayInfoLength", "imageLength", "attachedWidth", "attachedHeight", "wholeWidth",
				"wholeHeight", "displayWidth", "displayHeight", "displayCenterX", "displayCenterY", "afFrameWidth",
				"afFrameHeight", "afFrameCenterX", "afFrameCenterY", "afEvaluationValue", "focusArea",
				"rotationDirection", "isFocusing", "exposureDeviation", "shutterSpeed", "aperture", "countdownTime",
				"hasFocus", "isAfDrivingEnabled", "reserved2", "angleLevelRoll", "angleLevelPitch", "angleLevelYaw",
				"remainingMovieRecordingMs", "isRecording", "isFaceAfSet", "numFacesDetected", "afAreaIndex",
				"afFaceData", "leftPeakSound", "rightPeakSound", "leftCurrentSound", "rightCurrentSound", "reserved3",
				"isWB", "reserved4", "stopWB", "reserved5");
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public ViewfinderStatus(Pointer pointer) {
		super(pointer);
	}

	public static class ViewfinderStatusByReference extends ViewfinderStatus implements ByReference {
	}
}
