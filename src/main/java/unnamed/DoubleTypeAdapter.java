/*
 * Gson adapter that reads JSON numbers as Double and writes any Number as a JSON double, mapping
 * JSON null to Java null in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class DoubleTypeAdapter extends JsonTypeAdapter {

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Token 9 is a JSON null
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token must be consumed here, or the reader stays positioned on it.
            jsonReader.nextNull();
            return null;
        } else {
            // Any token other than a number or a numeric string makes nextDouble throw.
            return jsonReader.nextDouble();
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        Number value1 = (Number)value;
        if (value1 == null) {
            jsonWriter.nullValue();
        } else {
            // doubleValue can lose precision: the long 9007199254740993 is written as
            // 9007199254740992.
            double number = value1.doubleValue();
            jsonWriter.value(number);
        }
    }
}
