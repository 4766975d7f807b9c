/*
 * Identity rests on key alone: equal keys make equal options whatever their defaults.
 */
package unnamed;

/** An option of an image load: its key and the value used when none is set. */
public final class Option {
    public final String key;
    public final Object defaultValue;

    public Option(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean equals(Object other) {
        // equals and hashCode both dereference key, so a null key throws when compared or hashed.
        return other instanceof Option && this.key.equals(((Option) other).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
