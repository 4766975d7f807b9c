/*
 * Looks up one wrapped adapter by exact raw type and returns null for every other type, so lookup
 * can move on to other factories. Kind 0 matches only Number itself. Every other kind matches only
 * Calendar or GregorianCalendar and returns the same adapter for both.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Adapter factory: kind 0 serves {@link Number}, other kinds serve both
 * {@link Calendar} and {@link GregorianCalendar} with the same adapter.
 */
public final class CalendarAdapterFactory implements CallFactory {

    public final int kind;
    public final JsonTypeAdapter adapter;

    public CalendarAdapterFactory(JsonTypeAdapter adapter, int type) {
        this.kind = type;
        this.adapter = adapter;
    }


    @SuppressWarnings("unchecked")
    @Override
    public final JsonTypeAdapter create(Gson gson, TypeToken type) {
        switch (kind) {
            case 0:
                // The comparison is by exact class, so an Integer or Double token gets null; the
                // cast assumes that a kind 0 factory was built with a NumberAdapter.
                return type.getRawType() == Number.class ? (NumberAdapter) adapter : null;
            default:
                final Class rawType = type.getRawType();
                return (rawType == Calendar.class || rawType == GregorianCalendar.class) ? (CalendarTypeAdapter) adapter : null;
        }
    }


    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Only kind 1 gets this descriptive form; every other kind falls back to
                // Object.toString.
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + ((CalendarTypeAdapter) adapter) + "]";
            default:
                return super.toString();
        }
    }
}
