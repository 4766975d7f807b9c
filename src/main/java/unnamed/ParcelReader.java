/*
 * Subclasses implement positioning and child streams; the three caches come from outside so
 * createChild can pass the same maps on, and a lookup one stream caches serves the others.
 */
package unnamed;

/**
 * Reads and writes an object as numbered fields of a parcel. The three caches are shared by a
 * stream and its children: the read methods, the write methods and the parcelizer classes found
 * by reflection, by class name.
 */
public abstract class ParcelReader {
    public final CompactMap readCache;
    public final CompactMap writeCache;
    public final CompactMap parcelizerCache;

    public ParcelReader(CompactMap readCache, CompactMap writeCache, CompactMap parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    /** A stream over the field that starts at the current position, sharing the caches. */
    public abstract ParcelReader createChild();

    /** Moves to the field with key; false when the parcel has no such field. */
    public abstract boolean seekToKey(int key);

    /** Starts writing the field with key. */
    public abstract void writeOpenKey(int key);
}
