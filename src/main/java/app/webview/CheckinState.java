/*
 * Check-in state that records whether a photo must be taken; equality and hashing depend only on
 * that one flag.
 */
package app.webview;

public final class CheckinState extends SealedState {
    public final boolean photoRequired;

    public CheckinState(boolean photoRequired) {
        this.photoRequired = photoRequired;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckinState)) {
            return false;
        }
        CheckinState checkinState = (CheckinState) obj;
        return photoRequired == checkinState.photoRequired;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the codes Boolean.hashCode uses for true and false, so this matches
        // Boolean.valueOf(photoRequired).hashCode().
        return photoRequired ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Checkin(isCheckinPhotoRequired=" + photoRequired + ")";
    }
}
