package unnamed;

public class ByteTypeAdapter extends JsonTypeAdapter {

   @Override
   public final Object read(JsonReader in) {
      // 9 is the token for a JSON null
      if (in.peek() == 9) {
         in.nextNull();
         return null;
      } else {

         int value;
         try {
            value = in.nextInt();
         } catch (NumberFormatException e) {
            throw new JsonParseFailure((Throwable) e, 7);
         }

         // Accepts -128 to 255. Values above 127 wrap on the cast, so 200 reads as -56.
         if (value <= 255 && value >= -128) {
            return (byte) value;
         } else {
            throw new JsonParseFailure("Lossy conversion from " + value + " to byte; at path " + in.getPath(true), 7);
         }
      }
   }

   @Override
   public final void write(JsonWriter out, Object value) {
      Number number = (Number) value;
      if (number == null) {
         out.nullValue();
      } else {
         // Written as the signed byte value, so a Number of 200 comes out as -56.
         out.value((long) number.byteValue());
      }

   }
}
