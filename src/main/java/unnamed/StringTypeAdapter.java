/*
 * Reads JSON values as strings and writes strings back to JSON.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class StringTypeAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      JsonToken token = reader.peek();
      // A JSON null is consumed with nextNull and read as Java null. A boolean becomes the text
      // true or false, and other tokens go to nextString.
      if (token == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         return token == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // value must be a String or null, or the cast throws ClassCastException.
      writer.value((String)value);
   }
}
