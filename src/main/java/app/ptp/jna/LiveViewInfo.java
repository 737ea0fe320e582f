/*
 * Describes a native live-view frame header to JNA: the field order list sets the memory layout,
 * the Pointer constructor overlays existing native memory, and calcSize reports how many bytes
 * that layout spans.
 */
package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for live view information.
 */
public class LiveViewInfo extends Structure {
	/**
	 * This is the only one-byte field. Under JNA's default alignment, three padding bytes follow
	 * it, so orientation starts at offset 4.
	 */
	public byte imageType;
	public int orientation;
	public float angle;
	public int zoomAmount;
	public int selectedOriginX;
	public int selectedOriginY;
	public int displayWidth;
	public int displayHeight;
	public int selectedFrameWidth;
	public int selectedFrameHeight;
	public int totalWidth;
	public int totalHeight;
	public int afStatus;
	public int afFrameOriginX;
	public int afFrameOriginY;
	public int afFrameWidth;
	public int afFrameHeight;
	public int leftVolumeCurrent;
	public int rightVolumeCurrent;
	public int leftVolumeRecentMax;
	public int rightVolumeRecentMax;
	public int seconds;
	public int mSeconds;
	public int liveViewImageLength;

	/**
	 * Public constructor.
	 */
	public LiveViewInfo() {
	}

	/**
	 * Makes the protected calculateSize public. With 23 four-byte fields after the padded first
	 * byte, it gives 4 + 23 × 4 = 96 bytes under default alignment.
	 */
	public int calcSize() {
		return super.calculateSize(false);
	}

	@Override
	public List<String> getFieldOrder() {
		return Arrays.asList("imageType", "orientation", "angle", "zoomAmount", "selectedOriginX", "selectedOriginY",
				"displayWidth", "displayHeight", "selectedFrameWidth", "selectedFrameHeight", "totalWidth",
				"totalHeight", "afStatus", "afFrameOriginX", "afFrameOriginY", "afFrameWidth", "afFrameHeight",
				"leftVolumeCurrent", "rightVolumeCurrent", "leftVolumeRecentMax", "rightVolumeRecentMax",
				"seconds", "mSeconds", "liveViewImageLength");
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public LiveViewInfo(Pointer pointer) {
		super(pointer);
	}

	public static class LiveViewInfoByReference extends LiveViewInfo implements ByReference {
	}
}
