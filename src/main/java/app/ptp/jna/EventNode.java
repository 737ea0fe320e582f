package app.ptp.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * A structure for an event node.
 */
public class EventNode extends Structure {
	/**
	 * Declared as plain EventData rather than ByReference, so the whole event layout is embedded
	 * inside each node.
	 */
	public EventData event;
	/**
	 * Pointer to the following node; null ends the list.
	 */
	public EventNodeByReference next;

	/**
	 * Public constructor.
	 */
	public EventNode() {
	}

	@Override
	public List<String> getFieldOrder() {
		return Arrays.asList("event", "next");
	}

	/**
	 * Constructor.
	 *
	 * @param event
	 * 		The event data.
	 * @param next
	 * 		The next event node.
	 */
	public EventNode(EventData event, EventNodeByReference next) {
		this.event = event;
		this.next = next;
	}

	/**
	 * Constructor.
	 *
	 * @param pointer
	 * 		Pointer to the structure.
	 */
	public EventNode(Pointer pointer) {
		super(pointer);
	}

	public static class EventNodeByReference extends EventNode implements ByReference {
	}
}
