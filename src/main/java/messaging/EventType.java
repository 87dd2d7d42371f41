/*
 * Lists message event kinds, each tied to a fixed integer code returned by getCode.
 */
package messaging;

public enum EventType
    implements encoding.NumberedEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;


  @Override
  public final int getCode() {
    return value;
  }

  public final int value;

  private EventType(int value) {
    this.value = value;
  }
}
