package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for container header data.
 */
public class ContainerHeader extends Structure {
	public int length;
	public short containerType;
	public short cmdCode;
	public int transactionId;

	/**
	 * Public constructor.
	 */
	public ContainerHeader() {
	}

	@Override
	public List<String> getFieldOrder() {
		// The offsets are 0, 4, 6 and 8. The two shorts together fill one 4-byte slot, so the
		// structure is 12 bytes with no padding.
		return Arrays.asList("length", "containerType", "cmdCode", "transactionId");
	}

	/**
	 * Constructor.
	 *
	 * @param length
	 * 		The container length.
	 * @param containerType
	 * 		The container type.
	 * @param cmdCode
	 * 		The command code.
	 * @param transactionId
	 * 		The transaction ID.
	 */
	public ContainerHeader(int length, short containerType, short cmdCode,
			int transactionId) {
		this.length = length;
		this.containerType = containerType;
		this.cmdCode = cmdCode;
		this.transactionId = transactionId;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to memory for the structure.
	 */
	public ContainerHeader(Pointer pointer) {
		super(pointer);
	}
}
