/*
 * Static helpers over SafeParcelWriter: a caller begins an object, writes fields with
 * writeParcelable, writeString or writeHeader, then passes the start position back to
 * finishObject; beginHeader and endHeader are aliases for that pair.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes the safe-parcel format: an object header (begun, then finished once the fields are
 * written) and numbered fields, each behind a header of its id and size.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts an object (header id 20293) and gives the position finishObject needs. */
    public static int beginObject(Parcel parcel, int headerId) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /** Same as beginObject. */
    public static int beginHeader(Parcel parcel, int headerId) {
        return beginObject(parcel, headerId);
    }

    /** Ends the object begun at start, writing its size into its header. */
    public static void finishObject(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Same as finishObject. */
    public static void endHeader(Parcel parcel, int start) {
        finishObject(parcel, start);
    }

    /** The header of field id whose value of size bytes follows. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Sizes of 0xFFFF and up cannot share the int with the id, so the upper half is filled
        // with 0xFFFF and the size follows as its own int; id 2 with size 8 is the single int
        // 0x00080002.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }
}
