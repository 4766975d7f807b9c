/*
 * Holds an activity's result code and optional Intent, prints the code by name for -1 and 0, and
 * flattens both into a Parcel for passing between components.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
   public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator(1);
   public final int resultCode;
   public final Intent data;

   public ActivityResult(Intent data, int resultCode) {
      this.resultCode = resultCode;
      this.data = data;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String toString() {
      // Code 0 keeps this default, -1 becomes RESULT_OK, and any other code prints as its number,
      // so 5 gives resultCode=5.
      String val = "RESULT_CANCELED";
      switch (resultCode) {
         case -1:
            val = "RESULT_OK";
            break;
         case 0:
            break;
         default:
            val = String.valueOf(resultCode);
      }

      return "ActivityResult{resultCode=" + val + ", data=" + data + '}';
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(resultCode);
      // A 1 or 0 presence flag goes before the Intent so that a null data field can round-trip.
      // The order is resultCode, then the flag, then the Intent only when the flag is 1.
      int value = data == null ? 0 : 1;
      dest.writeInt(value);
      Intent intent = data;
      if (intent != null) {
         intent.writeToParcel(dest, flags);
      }
   }
}
