package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for a typed value.
 */
public class TypedValue2 extends Structure {
	public byte type;
	/**
	 * Follows a single byte, so default alignment places value at offset 4 and makes the structure
	 * 8 bytes.
	 */
	public int value;

	/**
	 * Public constructor.
	 */
	public TypedValue2() {
	}

	@Override
	public List<String> getFieldOrder() {
		return Arrays.asList("type", "value");
	}

	/**
	 * Constructor.
	 *
	 * @param type
	 * 		The type code.
	 * @param value
	 * 		The value.
	 */
	public TypedValue2(byte type, int value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public TypedValue2(Pointer pointer) {
		super(pointer);
	}

	/**
	 * A pass-by-reference structure for a typed value.
	 */
	public static class TypedValueByReference extends TypedValue2 implements ByReference {
		/**
		 * Constructor.
		 */
		public TypedValueByReference() {
		}

		/**
		 * Constructor.
		 *
		 * @param pointer
		 * 		Pointer to the structure.
		 */
		public TypedValueByReference(Pointer pointer) {
			super(pointer);
			// Unlike the other Pointer constructors, this one reads at once, so the fields reflect
			// native memory as soon as the object exists.
			read();
		}
	}
}
