/*
 * A Gson adapter: read peeks at the next token, then consumes a null, wraps the token's text
 * without parsing it, or throws with the token and its JSON path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads any JSON number, or a string holding one, as a lazily parsed Number; null stays null.
 * Writes a Number as it is.
 */
public final class NumberAdapter extends JsonTypeAdapter {

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
            case STRING:
                // nextString gives the raw text of both token kinds, so 12 and "12" read alike;
                // the text is not checked here.
                return new LazilyParsedNumber(in.nextString());
            default:
                throw new JsonSyntaxException("Expecting number, got: " + token + "; at path " + in.getPath());
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A value that is not a Number fails the cast with ClassCastException.
        out.value((Number) value);
    }
}
