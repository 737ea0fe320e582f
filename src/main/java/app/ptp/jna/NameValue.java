package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for a name-value pair.
 */
public class NameValue extends Structure {
	public Pointer name;
	/**
	 * On a 64-bit platform the pointer takes 8 bytes and value takes 4, so the structure pads out
	 * to 16 bytes.
	 */
	public int value;

	/**
	 * Public constructor.
	 */
	public NameValue() {
	}

	@Override
	public List<String> getFieldOrder() {
		return Arrays.asList("name", "value");
	}

	/**
	 * Constructor.
	 *
	 * @param name
	 * 		The name.
	 * @param value
	 * 		The value.
	 */
	public NameValue(Pointer name, int value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public NameValue(Pointer pointer) {
		super(pointer);
	}

	public static class NameValueByReference extends NameValue implements ByReference {
	}
}
