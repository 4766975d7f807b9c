/*
 * Reads and writes JSON booleans as Boolean objects, mapping JSON null to Java null and Java null
 * back to JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class BooleanTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // 9 is the null token
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return Boolean.valueOf(jsonReader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Boolean bool = (Boolean) obj;
        // Writes raw JSON text: the literal null for a null value, otherwise "true" or "false"; a
        // non-Boolean argument fails the cast with a ClassCastException.
        writer.jsonValue(bool == null ? "null" : bool.toString());
    }
}
