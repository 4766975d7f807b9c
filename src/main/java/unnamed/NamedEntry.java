/*
 * A value pair of a String name and an EntryValue that is compared, hashed and printed by both
 * fields.
 */
package unnamed;

/** A name with its value, built from a two-element array. */
public final class NamedEntry {
    public final String name;
    public final EntryValue value;

    public NamedEntry(String name, EntryValue value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedEntry)) {
            return false;
        }
        NamedEntry entry = (NamedEntry) other;
        // Null-safe on both fields, so a null name equals only another null name.
        return java.util.Objects.equals(name, entry.name) && java.util.Objects.equals(value, entry.value);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same two fields keeps equal entries at equal hashes.
        return java.util.Objects.hash(name, value);
    }

    @Override
    public String toString() {
        // For example, name a with a null value prints NamedEntry(name=a, value=null).
        return "NamedEntry(name=" + name + ", value=" + value + ")";
    }
}
