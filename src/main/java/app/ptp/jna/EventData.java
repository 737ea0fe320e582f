package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.Union;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for event data.
 */
public class EventData extends Structure {
	public int type;
	/**
	 * An inline union. A JNA union read fills primitive and Pointer members but skips structure
	 * members unless they are the active type. Check type, call setType on value with the matching
	 * class, then read.
	 */
	public EventValue value;

	/**
	 * Public constructor.
	 */
	public EventData() {
	}

	@Override
	public List<String> getFieldOrder() {
		return Arrays.asList("type", "value");
	}

	/**
	 * Constructor.
	 *
	 * @param type
	 * 		The type of the event.
	 * @param value
	 * 		The value of the event.
	 */
	public EventData(int type, EventValue value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public EventData(Pointer pointer) {
		super(pointer);
	}

	/**
	 * A pass-by-value structure for event data.
	 */
	public static class EventDataByValue extends EventData implements ByValue {
	}

	/**
	 * A union for holding event values.
	 */
	public static class EventValue extends Union {
		/**
		 * All members share the same memory. Only the member chosen by setType is written, and the
		 * union is as large as its largest member.
		 */
		public int intValue;
		public TypedValue2 olcInfo;
		public DeviceProperty.DevicePropertyByReference property;
		public ObjectInfo2 newObject;

		/**
		 * Public constructor.
		 */
		public EventValue() {
		}

		/**
		 * Constructor.
		 *
		 * @param olcInfo
		 * 		The olcInfo.
		 */
		public EventValue(TypedValue2 olcInfo) {
			this.olcInfo = olcInfo;
			setType(TypedValue2.class);
		}

		/**
		 * Constructor.
		 *
		 * @param newObject
		 * 		The new object.
		 */
		public EventValue(ObjectInfo2 newObject) {
			this.newObject = newObject;
			setType(ObjectInfo2.class);
		}

		/**
		 * Constructor.
		 *
		 * @param intValue
		 * 		The integer value.
		 */
		public EventValue(int intValue) {
			this.intValue = intValue;
			setType(int.class);
		}

		/**
		 * Constructor.
		 *
		 * @param property
		 * 		The property.
		 */
		public EventValue(DeviceProperty.DevicePropertyByReference property) {
			this.property = property;
			setType(DeviceProperty.DevicePropertyByReference.class);
		}

		/**
		 * Constructor.
		 *
		 * @param pointer
		 * 		Pointer to the union.
		 */
		public EventValue(Pointer pointer) {
			super(pointer);
		}
	}
}
