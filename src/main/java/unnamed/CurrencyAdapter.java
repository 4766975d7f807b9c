/*
 * Reads and writes java.util.Currency as its ISO 4217 code string through Gson's streaming reader
 * and writer, and turns an unrecognised code into a JsonSyntaxException.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Currency;

public class CurrencyAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      String code = reader.nextString();

      try {
         return Currency.getInstance(code);
      } catch (IllegalArgumentException e) {
         // The message carries the rejected text and the JSON path just consumed, for example
         // 'XYZ' at $.price.currency, and keeps the original exception as its cause.
         throw new JsonSyntaxException("Failed parsing '" + code + "' as Currency; at path " + reader.getPreviousPath(), e);
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // A value that is not a Currency fails here with ClassCastException.
      writer.value(((Currency)value).getCurrencyCode());
   }
}
