/*
 * Holds a boxed Boolean; the OOB reader posts true or false for SD card status.
 */
package app.messages;

public class BooleanResult {
    final public Boolean value;

    public BooleanResult(Boolean value) {
        this.value = value;
    }
}
