/*
 * Lists client platforms, each tied to a fixed integer code returned by getCode.
 */
package messaging;

public enum PlatformType
    implements encoding.NumberedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;


  @Override
  public final int getCode() {
    return value;
  }

  public final int value;

  private PlatformType(int value) {
    this.value = value;
  }
}
