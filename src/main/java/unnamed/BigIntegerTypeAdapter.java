package unnamed;

import java.math.BigInteger;

/**
 * Reads a BigInteger from the token's string text, mapping JSON null to null.
 */
public class BigIntegerTypeAdapter extends JsonTypeAdapter {
    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonReader jsonReader) {
        // 9 is the null token
        if (jsonReader.peek() != 9) {
            String text = jsonReader.nextString();
            try {
                // The length check runs before BigInteger parses the text. A malformed number is
                // rethrown with its text and JSON path.
                ViewUtils.checkNumberLength(text);
                return new BigInteger(text);
            } catch (NumberFormatException e) {
                throw new JsonParseFailure(7, StringUtils2.concat("Failed parsing '", text, "' as BigInteger; at path ").append(jsonReader.getPath(true)).toString(), e);
            }
        }
        // The null token is consumed so the reader advances past it.
        jsonReader.nextNull();
        return null;
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) {
        jsonWriter.value((BigInteger) obj);
    }
}
