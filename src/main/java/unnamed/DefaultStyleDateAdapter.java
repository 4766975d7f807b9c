/*
 * Converts Date to and from JSON strings for Gson. write formats in the US default date-time
 * style. read tries the US style, then the device locale's default style, then ISO 8601, and it
 * returns the first result that parses. JSON null maps to null in both directions, and text that
 * no format accepts raises JsonSyntaxException with the reader's path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

/**
 * Gson's adapter for java.util.Date in the default style: written in the US default date-time
 * format; read in that format, the device's default format or ISO 8601, whichever parses.
 */
public final class DefaultStyleDateAdapter extends JsonTypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // A new DateFormat is made on every call, since DateFormat instances are not thread-safe.
        // The lock on this also makes formatting happen one call at a time.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US);
        String text;
        synchronized (this) {
            text = format.format((Date) value);
        }
        out.value(text);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        // The US style is tried first, so text produced by write reads back with the same format.
        DateFormat[] formats = {
                DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US),
                DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT)};
        synchronized (this) {
            // A ParseException from one format only moves on to the next. The locale formats are
            // never asked again once one of them succeeds.
            for (DateFormat format : formats) {
                try {
                    return format.parse(text);
                } catch (ParseException e) {
                    // the next format is tried
                }
            }
        }
        try {
            // Text that neither locale style reads is parsed last as ISO 8601 from position 0. Its
            // ParseException becomes the JsonSyntaxException.
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonSyntaxException("Failed parsing '" + text + "' as Date; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public String toString() {
        return "DefaultDateTypeAdapter(" + DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US) + ")";
    }
}
