package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for file record data.
 */
public class FileRecord extends Structure {
	/**
	 * A Java long always takes 8 bytes, whatever the pointer width of the path fields that follow.
	 */
	public long objectId;
	public Pointer filePath;
	public Pointer resizedFilePath;
	public Pointer histogramPath;
	public Pointer colorTruePath;
	public int dataSize;
	/**
	 * Held in native memory as a pointer to the following record. A null pointer reads back as
	 * null and ends the chain.
	 */
	public FileRecordByReference next;

	/**
	 * Public constructor.
	 */
	public FileRecord() {
	}

	@Override
	public List<String> getFieldOrder() {
		return Arrays.asList("objectId", "filePath", "resizedFilePath", "histogramPath", "colorTruePath", "dataSize", "next");
	}

	/**
	 * Constructor.
	 *
	 * @param objectId
	 * 		The object ID.
	 * @param filePath
	 * 		The path to the file.
	 * @param resizedFilePath
	 * 		The path to the resized file.
	 * @param histogramPath
	 * 		The path to the histogram image.
	 * @param colorTruePath
	 * 		The path to the color-true image.
	 * @param dataSize
	 * 		The size of the image data.
	 * @param next
	 * 		The next item.
	 */
	public FileRecord(long objectId, Pointer filePath,
			Pointer resizedFilePath, Pointer histogramPath,
			Pointer colorTruePath, int dataSize, FileRecordByReference next) {
		this.objectId = objectId;
		this.filePath = filePath;
		this.resizedFilePath = resizedFilePath;
		this.histogramPath = histogramPath;
		this.colorTruePath = colorTruePath;
		this.dataSize = dataSize;
		this.next = next;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public FileRecord(Pointer pointer) {
		// Maps existing native memory without reading it; call read() before using the fields.
		super(pointer);
	}

	/**
	 * A pointer to a structure for file record data.
	 */
	public static class FileRecordByReference extends FileRecord implements ByReference {
	}
}
