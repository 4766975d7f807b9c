/*
 * Maps JSON strings to StringBuffer and back with Gson, where JSON null maps to Java null in both
 * directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class StringBufferTypeAdapter extends JsonTypeAdapter {
    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonReader jsonInput) throws IOException {
        // token 9 is a JSON null
        if (jsonInput.peek() != JsonToken.NULL) {
            // Gson's nextString also accepts a number token and returns its text, so 12 becomes
            // "12".
            return new StringBuffer(jsonInput.nextString());
        }
        // nextNull consumes the null token so the reader moves past it; otherwise the next read
        // would see the same null again.
        jsonInput.nextNull();
        return null;
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(JsonWriter jsonOutput, Object obj) throws IOException {
        StringBuffer stringBuffer = (StringBuffer) obj;
        // A null buffer is written as a JSON null, because JsonWriter.value writes null for a null
        // string.
        jsonOutput.value(stringBuffer == null ? null : stringBuffer.toString());
    }
}
