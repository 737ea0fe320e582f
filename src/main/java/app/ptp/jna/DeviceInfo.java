/*
 * Maps a native device-description record through JNA. It holds version and vendor-extension
 * fields, counters each followed by a fixed 256-slot array of 16-bit codes, and 256-byte text
 * buffers for manufacturer, model, version and serial number. The arrays are preallocated so JNA
 * can size the structure. The Pointer constructor lays the object over existing native memory, and
 * DeviceInfoByValue is the variant passed by value.
 */
package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public class DeviceInfo extends Structure {

    public short standardVersion;
    public int venderExtensionId;
    public short venderExtensionVersion;
    public byte[] venderExtensionDescription = new byte[256];
    public short functionalMode;
    public int numSupportedOperations;
    public short[] supportedOperations = new short[256];
    public int numSupportedEvents;
    public short[] supportedEvents = new short[256];
    public int numSupportedProperties;
    public short[] supportedProperties = new short[256];
    public int numCaptureFormats;
    public short[] captureFormats = new short[256];
    public int numImageFormats;
    public short[] imageFormats = new short[256];
    public byte[] manufacturer = new byte[256];
    public byte[] model = new byte[256];
    public byte[] deviceVersion = new byte[256];
    public byte[] serialNumber = new byte[256];

    public DeviceInfo() { super(); }

    @Override
    public List<String> getFieldOrder()
    {
        // JNA lays the fields out in exactly this order, so the list must match the native record
        // and name every declared field exactly.
        return Arrays.asList(
                "standardVersion", "venderExtensionId", "venderExtensionVersion", "venderExtensionDescription",
                "functionalMode", "numSupportedOperations", "supportedOperations", "numSupportedEvents",
                "supportedEvents", "numSupportedProperties", "supportedProperties", "numCaptureFormats",
                "captureFormats", "numImageFormats", "imageFormats", "manufacturer", "model",
                "deviceVersion" , "serialNumber"
        );
    }

    public DeviceInfo(Pointer p) {
        super(p);
    }

    public static class DeviceInfoByValue extends DeviceInfo implements ByValue{ }
}
