/*
 * Built by the OOB reader from a packet's feedback and return value; it declares no fields.
 */
package app.messages;

public class ValuePair {
    public ValuePair(int feedback, int returnValue) {
    }
}
