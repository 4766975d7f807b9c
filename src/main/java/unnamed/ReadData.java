/*
 * Immutable; the version goes to ResultHolder, and the hash is stored beside the value as given,
 * not computed from it.
 */
package unnamed;

/** A stored value as read, with its hash code. */
public final class ReadData extends ResultHolder {
    public final int hash;
    public final Object value;

    public ReadData(int hash, int version, Object value) {
        super(version);
        this.hash = hash;
        this.value = value;
    }
}
