package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps delegate so it never receives a null token on read or a null value on write.
 */
public final class NullSafeTypeAdapter extends JsonTypeAdapter {
    public final JsonTypeAdapter delegate;

    public NullSafeTypeAdapter(@NonNull JsonTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public Object read(JsonReader reader) {
        // 9 is the null token
        if (reader.peekToken() == 9) {
            // The null token is consumed so the reader moves past it before returning.
            reader.skipNull();
            return null;
        }

        return this.delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object obj) {
        if (obj == null) {
            writer.writeNull();
        } else {
            this.delegate.write(writer, obj);
        }
    }

    @NonNull
    public String toString() {
        return "NullSafeTypeAdapter[" + delegate + "]";
    }
}
