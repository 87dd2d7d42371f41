package creator;

import activity.result.ActivityResult;
import activity.result.IntentSenderRequest;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stub: the shrunk, merged Parcelable creators of androidx.activity's result classes, as the
 * copies name them: kind 6 reads an ActivityResult, kind 7 an IntentSenderRequest, in the order
 * their writeToParcel writes.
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
        IntentSender intentSender = in.readParcelable(IntentSender.class.getClassLoader());
        Intent fillInIntent = in.readParcelable(Intent.class.getClassLoader());
        return new IntentSenderRequest(intentSender, fillInIntent, in.readInt(), in.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 6 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
