/*
 * Reads and writes keyed fields in an Android Parcel. Each field is laid out as a size int, a key
 * int and a payload, and the size is counted from the field's own start. writeOpenKey back-fills
 * the previous field's size before opening the next one, and seekToKey hops between fields using
 * those sizes. createChild opens a nested stream that starts at the parcel's current position.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelStream extends ParcelReader {
    public final Parcel parcel;
    public final int start;
    public final int end;
    public int position;
    public final String prefix;
    public final SparseIntArray offsets = new SparseIntArray();
    public int openKey = -1;
    public int currentKey = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CompactMap(0), new CompactMap(0), new CompactMap(0));
    }

    @Override // unnamed.ParcelReader
    public final ParcelStream createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int childEnd = this.position;
        // A child ends where the next field starts. If no field has been read yet, position still
        // equals start, so the parent's end is used instead.
        if (childEnd == this.start) {
            childEnd = this.end;
        }
        return new ParcelStream(parcel, dataPosition, childEnd, this.prefix + "  ", this.readCache, this.writeCache, this.parcelizerCache);
    }

    // Walks the size-prefixed fields until the requested key is reached or passed.
    @Override // unnamed.ParcelReader
    public final boolean seekToKey(int key) {
        while (true) {
            int pos = this.position;
            int current = this.currentKey;
            if (pos >= this.end) {
                return current == key;
            } else if (current == key) {
                return true;
            } else {
                if (String.valueOf(current).compareTo(String.valueOf(key)) > 0) {
                    return false;
                }
                int fieldStart = this.position;
                Parcel parcel = this.parcel;
                parcel.setDataPosition(fieldStart);
                // Example: for a field at 100 with size 24, this reads 24, then the key at 104,
                // moves position to 124 and leaves the parcel at 108, where the payload starts.
                int fieldSize = parcel.readInt();
                this.currentKey = parcel.readInt();
                this.position += fieldSize;
            }
        }
    }

    // Back-fills the size of the previous field, then writes a size placeholder and the new key.
    @Override // unnamed.ParcelReader
    public final void writeOpenKey(int key) {
        int previousKey = this.openKey;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (previousKey >= 0) {
            int previousStart = sparseIntArray.get(previousKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(previousStart);
            // Example: if key 1 was opened at 0 and holds 12 payload bytes, dataPosition is 20 at
            // the next open, so 20 is written at offset 0.
            parcel.writeInt(dataPosition - previousStart);
            parcel.setDataPosition(dataPosition);
        }
        this.openKey = key;
        sparseIntArray.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    public ParcelStream(Parcel parcel, int start, int end, String prefix, CompactMap readCache, CompactMap writeCache, CompactMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }
}
