/*
 * Maps a native storage-volume record through JNA: type codes, capacity and free space in bytes,
 * free space in images, and two 256-byte text buffers for the description and volume label. An
 * object is either filled from Java values, with the buffer sizes checked, or laid over native
 * memory at a pointer.
 */
package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class StorageInfo extends Structure {

    public short storageType;
    public short filesystemType;
    public short accessCapability;
    public long maxCapacity;
    public long freeSpaceInBytes;
    public int freeSpaceInImages;
    public byte[] storageDescription = new byte[256];
    public byte[] volumeLabel = new byte[256];

    public StorageInfo() { super(); }

    @Override
    public List<String> getFieldOrder() {
        return Arrays.asList(
                "storageType", "filesystemType", "accessCapability", "maxCapacity",
                "freeSpaceInBytes", "freeSpaceInImages", "storageDescription", "volumeLabel"
        );
    }

    public StorageInfo(short storageType, short filesystemType, short accessCapability,
                       long maxCapacity, long freeSpaceInBytes, int freeSpaceInImages,
                       byte[] s1, byte[] s2)
    {
        super();
        this.storageType = storageType;
        this.filesystemType = filesystemType;
        this.accessCapability = accessCapability;
        this.maxCapacity = maxCapacity;
        this.freeSpaceInBytes = freeSpaceInBytes;
        this.freeSpaceInImages = freeSpaceInImages;
        byte[] test = new byte[256];
        // Both buffers must be exactly 256 bytes, the size declared for these fields; any other
        // length throws IllegalArgumentException before the field is set. The arrays are stored as
        // given, not copied, and a null array throws NullPointerException at the length check.
        if (s1.length != test.length)
            throw new IllegalArgumentException("Wrong array size !");
        storageDescription = s1;
        test = new byte[256];
        if (s2.length != test.length)
            throw new IllegalArgumentException("Wrong array size !");
        volumeLabel = s2;
    }

    public StorageInfo(Pointer p) {
        super(p);
        storageDescription = new byte[256];
        volumeLabel = new byte[256];
    }
}
