/*
 * Keeps together the key type, the value type and the default value of a map entry. All three are
 * fixed at construction.
 */
package unnamed;

/** What a map entry holds: the type of its key, the type of its value, and the value's default. */
public final class DefaultKey {
    public final StringType keyType;
    public final StringType valueType;
    public final Object defaultValue;

    public DefaultKey(StringType keyType, StringType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
