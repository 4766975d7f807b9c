/*
 * Immutable parcelable holding an id, two flags and two counts; writeToParcel frames them as one
 * object and writes each one as an int field numbered 1 to 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackFlags extends SafeParcelable {
    public static final Parcelable.Creator<PlaybackFlags> CREATOR = new IndexedCreator(18);
    public final int id;
    public final boolean enabled;
    public final boolean secure;
    public final int rate;
    public final int count;

    /**
     * Arguments map by position: cacheable is stored in secure, matchCount in rate and totalCount
     * in count.
     */
    public PlaybackFlags(int counterId, boolean enabled, boolean cacheable, int matchCount, int totalCount) {
        this.id = counterId;
        this.enabled = enabled;
        this.secure = cacheable;
        this.rate = matchCount;
        this.count = totalCount;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int objectStart = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.id);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.secure ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.rate);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        // The objectStart returned by beginObject is needed here to close the same object.
        ParcelWriter.finishObject(parcel, objectStart);
    }
}
