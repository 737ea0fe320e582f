package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for object information data.
 */
public class ObjectInfo extends Structure {
	public int objectId;
	public int storageId;
	public int format;
	public int objectLength;
	public int parentId;
	public int pad;
	/**
	 * JNA maps this as an inline 64-byte array, so its length fixes the offsets of timestamp and
	 * rating.
	 */
	public byte[] fileName = new byte[64];
	public int timestamp;
	public int rating;

	/**
	 * Public constructor.
	 */
	public ObjectInfo() {
	}

	@Override
	public List<String> getFieldOrder() {
		return Arrays.asList("objectId", "storageId", "format", "objectLength", "parentId", "pad", "fileName",
				"timestamp", "rating");
	}

	/**
	 * Constructor.
	 *
	 * @param objectId
	 * 		The object id.
	 * @param storageId
	 * 		The storage id.
	 * @param format
	 * 		The format.
	 * @param objectLength
	 * 		The object length.
	 * @param parentId
	 * 		The parent id.
	 * @param fileName
	 * 		The file name of the object.
	 * @param timestamp
	 * 		The timestamp of the object.
	 * @param rating
	 * 		The rating of the object.
	 */
	public ObjectInfo(int objectId, int storageId, int format,
							 int objectLength, int parentId, byte[] fileName,
							 int timestamp, int rating) {
		this.objectId = objectId;
		this.storageId = storageId;
		this.format = format;
		this.objectLength = objectLength;
		this.parentId = parentId;
		// The array is kept, not copied, and must be exactly 64 bytes so the native size stays
		// fixed. A null array throws NullPointerException here, before timestamp and rating are
		// set.
		if (fileName.length == this.fileName.length) {
			this.fileName = fileName;
		} else {
			throw new IllegalArgumentException("Wrong array size !");
		}
		this.timestamp = timestamp;
		this.rating = rating;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public ObjectInfo(Pointer pointer) {
		super(pointer);
	}

	/**
	 * A pointer to a structure for object information data.
	 */
	public static class ObjectInfoByReference extends ObjectInfo implements ByReference {
	}
}
