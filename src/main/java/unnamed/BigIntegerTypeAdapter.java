/*
 * Reads and writes BigInteger values as JSON through Gson streams. Reading turns a JSON null into
 * null; any other value is read as text, passed to checkNumberLength and then parsed. Parse
 * failures are rethrown as JsonSyntaxException.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerTypeAdapter extends JsonTypeAdapter {
    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // 9 is the null token
        if (jsonReader.peek() != JsonToken.NULL) {
            // nextString also accepts a numeric token, so both "123" and 123 reach the parser as
            // text.
            String text = jsonReader.nextString();
            try {
                ViewUtils.checkNumberLength(text);
                return new BigInteger(text);
            } catch (NumberFormatException e) {
                // The message carries the reader's previous path, which points at the value that
                // failed.
                throw new JsonSyntaxException("Failed parsing '" + text + "' as BigInteger; at path " + jsonReader.getPreviousPath(), e);
            }
        }
        // The null token must still be consumed so the reader moves on to the next value.
        jsonReader.nextNull();
        return null;
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null object is written as a JSON null, since JsonWriter.value accepts a null Number.
        jsonWriter.value((BigInteger) obj);
    }
}
