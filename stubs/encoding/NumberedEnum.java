package encoding;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * Stub: an invented name for firebase-encoders-proto's ProtoEnum, whose getNumber the enums name
 * getCode; it is the real interface, getNumber handing on to getCode.
 */
public interface NumberedEnum extends ProtoEnum {
    int getCode();

    @Override
    default int getNumber() {
        return getCode();
    }
}
