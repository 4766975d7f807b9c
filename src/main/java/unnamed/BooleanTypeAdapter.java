package unnamed;

public class BooleanTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        // 9 is the null token
        if (jsonReader.peekToken() == 9) {
            // The null token is consumed so the reader moves past it.
            jsonReader.skipNull();
            return null;
        }
        return Boolean.valueOf(jsonReader.readBoolean());
    }

    @Override
    public final void write(JsonWriter writer, Object obj) {
        Boolean bool = (Boolean) obj;
        // A null Boolean is written as the text null through writeValue, not through writeNull.
        writer.writeValue(bool == null ? "null" : bool.toString());
    }
}
