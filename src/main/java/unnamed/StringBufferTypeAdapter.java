package unnamed;

/**
 * Converts between JSON strings and StringBuffer. A JSON null reads as null, and a null buffer is
 * written as null.
 */
public class StringBufferTypeAdapter extends JsonTypeAdapter {
    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonInput jsonInput) {
        // token 9 is a JSON null
        if (jsonInput.peek() != 9) {
            return new StringBuffer(jsonInput.readString());
        }
        // The null token must be consumed, or the reader stays positioned on it.
        jsonInput.skipNull();
        return null;
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(JsonOutput jsonOutput, Object obj) {
        StringBuffer stringBuffer = (StringBuffer) obj;
        jsonOutput.writeString(stringBuffer == null ? null : stringBuffer.toString());
    }
}
