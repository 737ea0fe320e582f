/*
 * Mirrors a native battery-status record through JNA: getFieldOrder sets the field order in
 * memory, and the Pointer constructor overlays memory that native code has filled. Field values
 * come from that memory when read() runs. The ByReference subclass stands for a pointer to such a
 * record, not an inline copy.
 */
package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for battery status information.
 */
public class BatteryStatus extends Structure {
	public short control;
	public short rate;
	public short rateTimeToEmpty;
	public short temperature;
	public short voltage;
	public short flags;
	public short nominalAvailableCapacity;
	public short fullAvailableCapacity;
	public short remainingCapacity;
	public short fullChargeCapacity;
	public short averageCurrent;
	public short timeToEmpty;
	public short standbyCurrent;
	public short standbyTimeToEmpty;
	/**
	 * These two single-byte fields together fill two bytes between short fields, so cycleCount
	 * starts at even offset 30. The layout is 14 shorts, 2 bytes, then 7 shorts: 44 bytes with no
	 * padding.
	 */
	public byte stateOfHealthPercentage;
	public byte stateOfHealthStatus;
	public short cycleCount;
	public short stateOfCharge;
	public short instantaneousCurrent;
	public short internalTemperature;
	public short resistanceScale;
	public short operationConfiguration;
	public short designCapacity;

	/**
	 * Public constructor.
	 */
	public BatteryStatus() {
	}

	/**
	 * Constructor.
	 *
	 * @param pointer Pointer to the structure.
	 */
	public BatteryStatus(Pointer pointer) {
		super(pointer);
	}

	@Override
	public List<String> getFieldOrder() {
		// Offsets follow this list, not declaration order, so reordering or dropping an entry
		// shifts every later field.
		return Arrays.asList("control", "rate", "rateTimeToEmpty", "temperature", "voltage", "flags",
				"nominalAvailableCapacity", "fullAvailableCapacity", "remainingCapacity", "fullChargeCapacity",
				"averageCurrent", "timeToEmpty", "standbyCurrent", "standbyTimeToEmpty", "stateOfHealthPercentage",
				"stateOfHealthStatus", "cycleCount", "stateOfCharge", "instantaneousCurrent",
				"internalTemperature", "resistanceScale", "operationConfiguration", "designCapacity");
	}

	/**
	 * A pointer to a structure for battery status information.
	 */
	public static class BatteryStatusByReference extends BatteryStatus implements ByReference {
	}
}
