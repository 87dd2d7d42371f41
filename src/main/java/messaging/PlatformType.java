package messaging;

/**
 * Each constant carries a fixed numeric code, so reordering the constants does not change getNumber.
 */
public enum PlatformType
    implements com.google.firebase.encoders.proto.ProtoEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;


  @Override
  public final int getNumber() {
    return value;
  }

  public final int value;

  private PlatformType(int value) {
    this.value = value;
  }
}
