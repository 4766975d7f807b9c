/*
 * Implements Parcelable.Creator for two types picked by kind: 13 gives ParcelableRecord and any
 * other value gives PlaybackFlags, both here and in newArray. Each reader follows the SafeParcel
 * layout: an object header yields the end position, then each field is a header followed by its
 * value. Fields may arrive in any order and are matched by their field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads safe-parcelled objects back, by kind, field by field as their writeToParcel writes them
 * (unknown fields are skipped): 13 a ParcelableRecord, 18 a PlaybackFlags.
 */
@SuppressWarnings("rawtypes")
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.kind == 13 ? readRecord(parcel) : readFlags(parcel);
    }

    private static ParcelableRecord readRecord(Parcel parcel) {
        // end is the absolute parcel position where this object's data stops; the loop reads
        // fields until the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, 0 or null, so a writer that omits
        // some fields still yields a record.
        int code = 0;
        int flags = 0;
        int level = 0;
        long startTime = 0L;
        long endTime = 0L;
        String title = null;
        String subtitle = null;
        int count = 0;
        int total = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated field id overwrites the earlier value, so the last occurrence wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    endTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    subtitle = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    total = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by the size given in their header, so data from a
                    // writer with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Example: a parcel holding only field 1 = 5 and field 6 = "a" gives code 5 and title "a",
        // with 0 or null for everything else.
        return new ParcelableRecord(code, flags, level, startTime, endTime, title, subtitle, count, total);
    }

    private static PlaybackFlags readFlags(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int id = 0;
        // Missing booleans stay false and missing ints stay 0. The same skip, last-wins and
        // end-check rules apply as for records.
        boolean enabled = false;
        boolean secure = false;
        int rate = 0;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secure = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    rate = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlaybackFlags(id, enabled, secure, rate, count);
    }

    @Override
    public Object[] newArray(int size) {
        // Chooses the array type with the same kind test as createFromParcel, so arrays and
        // elements agree.
        return this.kind == 13 ? new ParcelableRecord[size] : new PlaybackFlags[size];
    }
}
