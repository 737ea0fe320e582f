/*
 * Holds a TypedValueByReference; the event loop posts one when OLC info changes.
 */
package app.messages;

import app.ptp.jna.TypedValue2.TypedValueByReference;

public class ObjectInfoHolder {
    final public TypedValueByReference objectInfo;
    public ObjectInfoHolder(TypedValueByReference objectInfo) {
        this.objectInfo = objectInfo;
    }
}
