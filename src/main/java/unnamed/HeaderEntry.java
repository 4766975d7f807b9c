/*
 * A header name and value kept as bytes, with equality by content and a precomputed HPACK size.
 */
package unnamed;

import okio.ByteString;

/** A header (name and value) with the size HPACK counts for it: both lengths plus 32. */
public final class HeaderEntry {
    public final ByteString name;
    public final ByteString value;
    public final int size;

    public HeaderEntry(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        // Counts bytes, not characters. Name a and value b give 1+32+1 = 34, and the String
        // constructor's UTF-8 encoding makes a non-ASCII letter count as more than one.
        this.size = name.size() + 32 + value.size();
    }

    public HeaderEntry(String name, String value) {
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HeaderEntry)) {
            return false;
        }
        HeaderEntry entry = (HeaderEntry) other;
        // size is left out of the comparison because it follows from name and value.
        return name.equals(entry.name) && value.equals(entry.value);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return name.utf8() + ": " + value.utf8();
    }
}
