/*
 * Wraps another JsonTypeAdapter so that JSON null reads as Java null and Java null writes as JSON
 * null. Every other value goes to the delegate, so through this wrapper the delegate never sees a
 * null token or a null object.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NullSafeTypeAdapter extends JsonTypeAdapter {
    public final JsonTypeAdapter delegate;

    public NullSafeTypeAdapter(@NonNull JsonTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public Object read(JsonReader reader) throws IOException {
        // 9 is the null token
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        return this.delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, obj);
        }
    }

    @NonNull
    public String toString() {
        // Includes the delegate's own toString in brackets.
        return "NullSafeTypeAdapter[" + delegate + "]";
    }
}
