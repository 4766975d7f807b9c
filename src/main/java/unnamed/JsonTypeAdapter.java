package unnamed;

public abstract class JsonTypeAdapter {

    public abstract Object read(JsonReader reader);

    public abstract void write(JsonWriter writer, Object value);

    /**
     * An adapter that is already null-safe is returned as is instead of being wrapped again.
     */
    public final NullSafeTypeAdapter nullSafe() {
        return this instanceof NullSafeTypeAdapter ? (NullSafeTypeAdapter) this : new NullSafeTypeAdapter(this);
    }

}
