package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.Union;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for storing property and its value.
 */
public class DeviceProperty extends Structure {
	public int propertyCode;
	public Pointer name;
	public int dataType;
	/**
	 * An inline union sized by its largest member. With 64-bit pointers that is the 8-byte string
	 * member, not the 4-byte int.
	 */
	public PropertyValue value;
	public Pointer valueName;
	public short numValidValues;
	/**
	 * JNA follows this pointer to a single NameValue. Reaching further entries takes explicit
	 * reads, for example with toArray.
	 */
	public NameValue.NameValueByReference validValues;
	public byte writeEnabled;

	/**
	 * Public constructor.
	 */
	public DeviceProperty() {
	}

	@Override
	public List<String> getFieldOrder() {
		return Arrays.asList("propertyCode", "name", "dataType", "value", "valueName", "numValidValues", "validValues",
				"writeEnabled");
	}

	/**
	 * Constructor.
	 *
	 * @param propertyCode
	 * 		The code of the property.
	 * @param name
	 * 		The name of the property.
	 * @param dataType
	 * 		The type of the property.
	 * @param value
	 * 		The value of the property.
	 * @param valueName
	 * 		The name of the value of the property.
	 * @param numValidValues
	 * 		The number of valid values.
	 * @param validValues
	 * 		The valid values.
	 * @param writeEnabled
	 * 		The flag for whether the property is writable.
	 */
	public DeviceProperty(int propertyCode, Pointer name, int dataType,
			PropertyValue value, Pointer valueName, short numValidValues,
			NameValue.NameValueByReference validValues, byte writeEnabled) {
		this.propertyCode = propertyCode;
		this.name = name;
		this.dataType = dataType;
		this.value = value;
		this.valueName = valueName;
		this.numValidValues = numValidValues;
		this.validValues = validValues;
		this.writeEnabled = writeEnabled;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public DeviceProperty(Pointer pointer) {
		super(pointer);
	}

	/**
	 * A union for holding a property value.
	 */
	public static class PropertyValue extends Union {
		public int intValue;
		public Pointer string;

		/**
		 * Public constructor.
		 */
		public PropertyValue() {
		}

		/**
		 * Constructor.
		 *
		 * @param intValue
		 * 		The value as an integer.
		 */
		public PropertyValue(int intValue) {
			this.intValue = intValue;
			// Only the member chosen by setType is written to native memory. Without this call
			// neither intValue nor string would reach native code.
			setType(int.class);
		}

		/**
		 * Constructor.
		 *
		 * @param string
		 * 		The value as a string pointer.
		 */
		public PropertyValue(Pointer string) {
			this.string = string;
			setType(Pointer.class);
		}
	}

	public static class DevicePropertyByReference extends DeviceProperty implements ByReference {
	}
}
