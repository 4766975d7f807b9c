/*
 * Gson adapter that reads JSON integers into Byte and writes any Number as its byte value; JSON
 * null passes through in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class ByteTypeAdapter extends JsonTypeAdapter {

   @Override
   public final Object read(JsonReader in) throws IOException {
      // 9 is the token for a JSON null
      if (in.peek() == JsonToken.NULL) {
         in.nextNull();
         return null;
      } else {

         int value;
         try {
            value = in.nextInt();
         } catch (NumberFormatException e) {
            throw new JsonSyntaxException((Throwable) e);
         }

         // Values from -128 through 255 are accepted, so unsigned byte values wrap on the cast:
         // 200 becomes -56. A value of 256 or -129 fails with the JSON path in the message.
         if (value <= 255 && value >= -128) {
            return (byte) value;
         } else {
            throw new JsonSyntaxException("Lossy conversion from " + value + " to byte; at path " + in.getPreviousPath());
         }
      }
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      Number number = (Number) value;
      if (number == null) {
         out.nullValue();
      } else {
         // byteValue truncates to the low eight bits, so writing 300 emits 44.
         out.value((long) number.byteValue());
      }

   }
}
