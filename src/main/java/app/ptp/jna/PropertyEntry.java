package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for an entry for a device property.
 */
public class PropertyEntry extends Structure {
	public int propertyCode;
	public Pointer name;
	public int type;
	/**
	 * Holds a single native pointer. JNA auto-reads only the one NameValue it points to, so any
	 * further entries must be read explicitly.
	 */
	public NameValue.NameValueByReference valueNames;

	/**
	 * Public constructor.
	 */
	public PropertyEntry() {
	}

	@Override
	public List<String> getFieldOrder() {
		// This order defines native offsets and must match the fields.
		return Arrays.asList("propertyCode", "name", "type", "valueNames");
	}

	/**
	 * Constructor.
	 *
	 * @param propertyCode
	 * 		The code of the property.
	 * @param name
	 * 		The name of the property.
	 * @param type
	 * 		The type of the property.
	 * @param valueNames
	 * 		The value names for the property.
	 */
	public PropertyEntry(int propertyCode, Pointer name, int type,
			NameValue.NameValueByReference valueNames) {
		this.propertyCode = propertyCode;
		this.name = name;
		this.type = type;
		this.valueNames = valueNames;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public PropertyEntry(Pointer pointer) {
		super(pointer);
	}
}
