/*
 * Converts between JSON numbers and Float values for Gson, mapping JSON null to and from Java
 * null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class FloatTypeAdapter extends JsonTypeAdapter {

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Reads a double and narrows it, so 0.1 becomes 0.1f and values beyond the float range
        // become infinity.
        return (float) reader.nextDouble();
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Number val = (Number) value;
        if (val == null) {
            out.nullValue();
            return;
        }
        // Non-Float numbers are converted first, so Integer 3 is written as 3.0.
        if (!(val instanceof Float)) {
            val = Float.valueOf(val.floatValue());
        }
        out.value(val);
    }
}
