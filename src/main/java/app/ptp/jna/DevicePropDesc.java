package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for device property description data.
 */
public class DevicePropDesc extends Structure {
	public int propertyCode;
	public Pointer name;
	public int nameLength;
	public int dataType;
	public int intValue;
	public Pointer valueName;
	public int valueNameLength;
	/**
	 * A short followed by an int, so default alignment inserts two padding bytes before
	 * validValuesLength.
	 */
	public short numValidValues;
	public int validValuesLength;
	public Pointer validValues;
	public byte writeEnabled;

	/**
	 * Public constructor.
	 */
	public DevicePropDesc() {
	}

	@Override
	public List<String> getFieldOrder() {
		// This order fixes native offsets. The ByValue subclass is copied whole into and out of
		// native calls, while the ByReference subclass travels as a pointer.
		return Arrays.asList("propertyCode", "name", "nameLength", "dataType", "intValue", "valueName",
				"valueNameLength", "numValidValues", "validValuesLength", "validValues", "writeEnabled");
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public DevicePropDesc(Pointer pointer){
		// Maps existing memory without reading it; call read() first.
		super(pointer);
	}

	/**
	 * A pass-by-value structure for device property description data.
	 */
	public static class ByValue extends DevicePropDesc implements Structure.ByValue {
	}

	/**
	 * A pass-by-reference structure for device property description data.
	 */
	public static class ByReference extends DevicePropDesc implements Structure.ByReference {
	}
}
