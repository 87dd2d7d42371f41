/*
 * Holds a result code and an optional Intent and moves them through a Parcel. writeToParcel writes
 * the code, then a 0 or 1 presence flag, then the Intent only when it is present, and the Parcel
 * constructor reads them back in that same order. toString names the two standard codes for logs.
 */
package activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelableCreator;

public final class ActivityResult implements Parcelable {
   public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator(6);
   public final Intent data;
   public final int resultCode;

   public ActivityResult(int resultCode, Intent data) {
      this.resultCode = resultCode;
      this.data = data;
   }

   // Reads the fields in the order writeToParcel writes them
   public ActivityResult(Parcel parcel) {
      this.resultCode = parcel.readInt();
      // A flag of 0 means no Intent was written, so nothing more is read and data stays null. Any
      // other flag means an Intent follows.
      this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder prefix = builder.append("ActivityResult{resultCode=");
      String code;
      // Only -1 and 0 get names. Any other code, for example 5, prints as its number, giving
      // resultCode=5.
      switch (this.resultCode) {
         case -1:
            code = "RESULT_OK";
            break;
         case 0:
            code = "RESULT_CANCELED";
            break;
         default:
            code = String.valueOf(this.resultCode);
      }

      return prefix.append(code).append(", data=").append(this.data).append('}').toString();
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.resultCode);
      Intent data = this.data;
      int hasData;
      if (data == null) {
         hasData = 0;
      } else {
         hasData = 1;
      }

      dest.writeInt(hasData);
      if (data != null) {
         data.writeToParcel(dest, flags);
      }

   }
}
