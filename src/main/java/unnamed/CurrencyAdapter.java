package unnamed;

import java.util.Currency;

public class CurrencyAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(cx1 reader) {
      String code = reader.V();

      try {
         // An unknown or malformed code becomes a JsonParseFailure that carries the JSON path
         // where it was read.
         return Currency.getInstance(code);
      } catch (IllegalArgumentException e) {
         throw new JsonParseFailure(7, "Failed parsing '" + code + "' as Currency; at path " + reader.t(true), e);
      }
   }

   @Override
   public final void write(gx1 writer, Object value) {
      writer.T(((Currency)value).getCurrencyCode());
   }
}
