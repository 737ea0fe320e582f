/*
 * Holds one camera object's metadata in a JNA-mapped record: sizes, formats, dimensions, parent
 * and association data, 256-byte file-name and keyword buffers, and two timestamps. Equality and
 * hashing key on objectId and fall back to the file-name bytes when the id is -1, so instances can
 * sit in hash-based collections. ByValue builds a detached copy for passing by value. ByReference
 * reads a record straight from a native pointer.
 */
package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

// Used for exchanging data with camera
public class ObjectInfo2 extends Structure implements Serializable
{
    public int objectId;
    public short objectFormat;
    public short protectionStatus;
    public int objectCompressedSize;
    public short thumbFormat;
    public int thumbCompressedSize;
    public int thumbPixWidth;
    public int thumbPixHeight;
    public int imagePixWidth;
    public int imagePixHeight;
    public int imageBitDepth;
    public int parentObject;
    public short associationType;
    public int associationDesc;
    public int sequenceNumber;
    public int fieldPad1;
    public byte[] fileName = new byte[256];
    public short fileNameLength;
    public long captureDate;
    public long modificationDate;
    public int fieldPad2;
    public byte[] keywords = new byte[256];
    public byte orientation;
    public int rating;

    public ObjectInfo2() {   }

    // THIS EQUALITY TEST SHOULD PROBABLY LOOK FOR BYTE EQUALITY IN fileName
    @Override
    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        if(this == obj)
            return true;

        ObjectInfo2 o = (ObjectInfo2) obj;
        // Only this object's id is tested here. When it is -1, both whole 256-byte fileName
        // buffers are decoded with the default charset and compared, including any bytes after the
        // terminator. Two records with id -1 and identical buffers are therefore equal.
        if(objectId == -1) // no object id, compare by fileName
        {
            try
            {
                String name1 = new String(fileName);
                String name2 = new String(o.fileName);
                return name1.equals(name2);
            }
            catch(Exception ex)
            {
                // A null fileName on the other object makes the String constructor throw, and that
                // ends here as not equal.
                return false;
            }
        }

        // Ids 7 and 7 are equal whatever their names; ids 7 and 8 are not.
        return objectId == o.objectId;
    }

    @Override
    public int hashCode()
    {
        // Every record with id -1 falls into the same hash bucket, and equal ids give equal
        // hashes.
        return objectId;
    }

    @Override
    public List<String> getFieldOrder() {
        return Arrays.asList("objectId", "objectFormat", "protectionStatus",
                "objectCompressedSize",  "thumbFormat", "thumbCompressedSize", "thumbPixWidth",
                "thumbPixHeight", "imagePixWidth", "imagePixHeight", "imageBitDepth", "parentObject",
                "associationType", "associationDesc", "sequenceNumber", "fieldPad1",
                "fileName", "fileNameLength", "captureDate", "modificationDate", "fieldPad2",
                "keywords", "orientation", "rating"
                );
    }

    public ObjectInfo2(Pointer p) {
        super(p);
    }

    // Copy of an ObjectInfo2, passed by value
    public static class ByValue extends ObjectInfo2 implements Structure.ByValue {

        public ByValue(ObjectInfo2 obj)
        {
            super();
            // With a null source, the copy keeps Java defaults: zeros and fresh empty buffers.
            if (obj != null)
            {
                objectId = obj.objectId;
                objectFormat = obj.objectFormat;
                protectionStatus = obj.protectionStatus;
                objectCompressedSize = obj.objectCompressedSize;
                thumbFormat = obj.thumbFormat;
                thumbCompressedSize = obj.thumbCompressedSize;
                thumbPixWidth = obj.thumbPixWidth;
                thumbPixHeight = obj.thumbPixHeight;
                imagePixWidth = obj.imagePixWidth;
                imagePixHeight = obj.imagePixHeight;
                imageBitDepth = obj.imageBitDepth;
                parentObject = obj.parentObject;
                associationType = obj.associationType;
                associationDesc = obj.associationDesc;
                sequenceNumber = obj.sequenceNumber;
                // Both buffers are cloned, so the copy shares no array with the source. fieldPad1
                // and fieldPad2 are not copied and stay zero.
                fileName = obj.fileName.clone();
                fileNameLength = obj.fileNameLength;
                captureDate = obj.captureDate;
                modificationDate = obj.modificationDate;
                keywords = obj.keywords.clone();
                orientation = obj.orientation;
                rating = obj.rating;
            }
        }
    }

    public static class ByReference extends ObjectInfo2 implements Structure.ByReference {

        public ByReference() {
            super();
        }
        // reads the structure from the native memory at the given pointer
        public ByReference(Pointer p) {
            super(p);
            read();
        }
    }

}
