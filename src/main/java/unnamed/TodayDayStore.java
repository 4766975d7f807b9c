/*
 * Process-wide cache in a static concurrent map keyed by token, with each entry tagged with the
 * date it was stored on.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers today's planning day id per account (authorization header) for the current date, so
 * a screen opened again on the same day need not ask the server for it.
 */
public final class TodayDayStore {

    public static final ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<>();

    public static final class Entry {
        public final String date;
        public final long dayId;

        public Entry(String date, long dayId) {
            this.date = date;
            this.dayId = dayId;
        }
    }

    /** Today's day id for the account, or null when none was stored today. */
    public static Long getTodayDayId(String authToken) {
        // String.valueOf turns a null token into the key null, so all null callers share one
        // entry.
        Entry entry = entries.get(String.valueOf(authToken));
        // An entry from an earlier date counts as absent but stays in the map until it is
        // overwritten.
        if (entry == null || !entry.date.equals(ApiClient.currentDate())) {
            return null;
        }
        return entry.dayId;
    }

    public static void putTodayDayId(String authToken, long dayId) {
        entries.put(String.valueOf(authToken), new Entry(ApiClient.currentDate(), dayId));
    }
}
