/*
 * Empty message that the OOB reader posts sticky when an automated sequence is cancelled,
 * completes or fails.
 */
package app.messages;

public class AutomateCancelled {
  public AutomateCancelled() {
  }
}
