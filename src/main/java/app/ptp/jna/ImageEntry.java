package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for image entry data.
 */
public class ImageEntry extends Structure {
	public ObjectInfo2 objectInfo;
	public Pointer imagePath;
	public Pointer thumbnailPath;
	public Pointer modifiedFilePath;
	public Pointer extractedJpgPath;
	public Pointer editsPath;
	public int totalSize;

	/**
	 * Public constructor.
	 */
	public ImageEntry() {
	}

	@Override
	public List<String> getFieldOrder() {
		// JNA takes native offsets from this order. Five pointer fields follow objectInfo, so
		// later offsets depend on the platform pointer width.
		return Arrays.asList("objectInfo", "imagePath", "thumbnailPath", "modifiedFilePath", "extractedJpgPath", "editsPath", "totalSize");
	}

	/**
	 * Constructor.
	 *
	 * @param objectInfo
	 * 		Object information data.
	 * @param imagePath
	 * 		The path to the image file.
	 * @param thumbnailPath
	 * 		The path to the thumbnail file.
	 * @param modifiedFilePath
	 * 		The path to the modified file.
	 * @param extractedJpgPath
	 * 		The path to the extracted JPEG file.
	 * @param editsPath
	 * 		The path to the edits.
	 * @param totalSize
	 * 		The total size of all files.
	 * @param next
	 * 		Unused.
	 */
	public ImageEntry(ObjectInfo2 objectInfo, Pointer imagePath,
			Pointer thumbnailPath, Pointer modifiedFilePath,
			Pointer extractedJpgPath, Pointer editsPath, int totalSize,
			ImageEntryByReference next) {
		this.objectInfo = objectInfo;
		this.imagePath = imagePath;
		this.thumbnailPath = thumbnailPath;
		this.modifiedFilePath = modifiedFilePath;
		this.extractedJpgPath = extractedJpgPath;
		this.editsPath = editsPath;
		// The next argument is not kept, because the native layout ends at totalSize and has no
		// link field.
		this.totalSize = totalSize;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public ImageEntry(Pointer pointer) {
		// Maps existing native memory without reading it, so the fields keep their defaults until
		// read().
		super(pointer);
	}

	/**
	 * A pointer to a structure for image entry data.
	 */
	public static class ImageEntryByReference extends ImageEntry implements ByReference {
	}
}
