package unnamed;

public class StringTypeAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonTokenReader reader) {
      int token = reader.nextToken();
      if (token == 9) {
         reader.consumeNull();
         return null;
      } else {
         return token == 8 ? Boolean.toString(reader.nextBooleanValue()) : reader.nextStringValue();
      }
   }

   @Override
   public final void write(JsonTokenWriter writer, Object value) {
      writer.writeString((String)value);
   }
}
