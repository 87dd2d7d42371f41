/*
 * Lists message kinds, each tied to a fixed integer code returned by getCode.
 */
package messaging;

public enum MessageType
    implements encoding.NumberedEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;


  @Override
  public final int getCode() {
    return value;
  }

  public final int value;

  private MessageType(int value) {
    this.value = value;
  }
}
