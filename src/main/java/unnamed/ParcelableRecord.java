/*
 * Immutable nine-field record written as a SafeParcelable. writeToParcel emits each field under
 * its own numbered header inside one object envelope, and CREATOR is an IndexedCreator constructed
 * with 13.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends SafeParcelable {
   public static final Parcelable.Creator<ParcelableRecord> CREATOR = new IndexedCreator(13);
   public final int code;
   public final int count;
   public final long endTime;
   public final int flags;
   public final int level;
   public final long startTime;
   public final String subtitle;
   public final String title;
   public final int total;

   /**
    * Arguments are stored as given, and the field ids in writeToParcel follow this parameter
    * order.
    */
   public ParcelableRecord(int code, int flags, int level, long startTime, long endTime, String title, String subtitle, int count, int total) {
      this.code = code;
      this.flags = flags;
      this.level = level;
      this.startTime = startTime;
      this.endTime = endTime;
      this.title = title;
      this.subtitle = subtitle;
      this.count = count;
      this.total = total;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      // The value returned by beginObject must be passed to finishObject after the last field is
      // written.
      int header = ParcelWriter.beginObject(parcel, 20293);
      // Each header pairs a field id, 1 to 9, with the payload byte size: 4 for an int, 8 for a
      // long.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.code);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.flags);
      ParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.level);
      ParcelWriter.writeHeader(parcel, 4, 8);
      parcel.writeLong(this.startTime);
      ParcelWriter.writeHeader(parcel, 5, 8);
      parcel.writeLong(this.endTime);
      // Strings use writeString with ids 6 and 7 instead of a fixed-size header, since their
      // length varies.
      ParcelWriter.writeString(parcel, 6, this.title);
      ParcelWriter.writeString(parcel, 7, this.subtitle);
      ParcelWriter.writeHeader(parcel, 8, 4);
      parcel.writeInt(this.count);
      ParcelWriter.writeHeader(parcel, 9, 4);
      parcel.writeInt(this.total);
      // Closes the envelope opened above; fields written after this call would fall outside it.
      ParcelWriter.finishObject(parcel, header);
   }
}
