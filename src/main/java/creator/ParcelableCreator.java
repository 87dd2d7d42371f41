package creator;

import activity.result.ActivityResult;
import activity.result.IntentSenderRequest;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CREATOR of the activity.result copies: kind 6 reads an ActivityResult, kind 7 an
 * IntentSenderRequest, in the order their writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 6) {
            return new ActivityResult(in);
        }
        return new IntentSenderRequest((IntentSender) in.readParcelable(IntentSender.class.getClassLoader()),
                (Intent) in.readParcelable(Intent.class.getClassLoader()), in.readInt(), in.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 6 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
