/*
 * Names a preference by a string and compares by that string alone, so a fresh key with an equal
 * name finds the same HashMap entry; toString gives the name back.
 */
package unnamed;

/** The key of one preference; two keys with the same name are the same key. */
public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreferenceKey && name.equals(((PreferenceKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
