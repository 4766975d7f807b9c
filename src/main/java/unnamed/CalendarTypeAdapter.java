/*
 * Converts Calendars to and from JSON objects with six named integer fields. Writing takes them
 * from Calendar.get; reading builds a new GregorianCalendar from them. JSON null maps to Java null
 * in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A Calendar as a JSON object of its fields: year, month (0-based), dayOfMonth, hourOfDay, minute
 * and second. Reading gives a GregorianCalendar; unknown names are ignored and missing ones are 0.
 */
public final class CalendarTypeAdapter extends JsonTypeAdapter {

    @Override
    public Object read(JsonReader in) throws IOException {
        // nextNull consumes the null token so the reader has moved past it when null is returned.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        int year = 0;
        int month = 0;
        int dayOfMonth = 0;
        int hourOfDay = 0;
        int minute = 0;
        int second = 0;
        // Loops until END_OBJECT, so the fields may come in any order and a repeated name keeps
        // its last value.
        while (in.peek() != JsonToken.END_OBJECT) {
            String name = in.nextName();
            // The value is read before the name is checked, so an unknown name's value must also
            // be an integer or nextInt throws.
            int value = in.nextInt();
            switch (name) {
                case "year":
                    year = value;
                    break;
                case "month":
                    month = value;
                    break;
                case "dayOfMonth":
                    dayOfMonth = value;
                    break;
                case "hourOfDay":
                    hourOfDay = value;
                    break;
                case "minute":
                    minute = value;
                    break;
                case "second":
                    second = value;
                    break;
                default:
                    break;
            }
        }
        in.endObject();
        // Missing fields stay 0. Month 0 is January, but day 0 rolls back in the lenient default
        // calendar: {"year":2024} gives 31 December 2023.
        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Calendar calendar = (Calendar) value;
        out.beginObject();
        out.name("year");
        // Milliseconds and the time zone are not written, so a round trip keeps whole seconds and
        // takes the reader's default zone.
        out.value(calendar.get(Calendar.YEAR));
        out.name("month");
        out.value(calendar.get(Calendar.MONTH));
        out.name("dayOfMonth");
        out.value(calendar.get(Calendar.DAY_OF_MONTH));
        out.name("hourOfDay");
        out.value(calendar.get(Calendar.HOUR_OF_DAY));
        out.name("minute");
        out.value(calendar.get(Calendar.MINUTE));
        out.name("second");
        out.value(calendar.get(Calendar.SECOND));
        out.endObject();
    }
}
