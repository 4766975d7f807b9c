/*
 * Reads and writes the per-student access cache in the app preferences, building every key as a
 * prefix plus getAccessKey of the header. put writes the JSON answer and todayKey together, and
 * get turns the JSON back into PlanningAccessData. The static day-id methods read and write a long
 * under their own prefix, and parseAccountId returns exactly what getCheckedAt returns.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import ir.privitra.app.model.res.PlanningAccessData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The planning access last known for each signed-in student, kept in the app's preferences so
 * the planning screens can decide at once and refresh in the background. Entries are keyed by a
 * digest of the authorization header, so the token itself is never part of a key. Per student it
 * keeps the server's day id for "today" (planning_today_), the access answer as JSON
 * (planning_access_) and the local date that answer was stored on
 * (planning_access_checked_date_), which the screens compare with {@link #todayKey()} to refetch
 * at most once a day.
 */
public final class PlanningAccessStore {

    private static final String TODAY_PREFIX = "planning_today_";
    private static final String ACCESS_PREFIX = "planning_access_";
    private static final String CHECKED_DATE_PREFIX = "planning_access_checked_date_";

    private static final Gson GSON = new Gson();

    /** The key part standing for one authorization header: the SHA-256 of it, in hex. */
    public static String getAccessKey(String authorizationHeader) {
        try {
            // String.valueOf turns a null header into "null", so null still maps to one fixed key
            // instead of failing.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(authorizationHeader).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first. The & 15 drops
                // the sign extension of negative bytes, so 0xAB gives "ab", and the 32-byte digest
                // gives 64 characters.
                sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is among the algorithms every Java platform must provide.
            throw new IllegalStateException(e);
        }
    }

    /** Today's local date as yyyy-MM-dd. */
    public static String todayKey() {
        // Locale.US keeps the digits ASCII whatever the device language, so stored and fresh keys
        // compare as equal strings. The date follows the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The server's day id of "today" stored for this student, or null when none was stored. */
    public static Long getCheckedAt(String authorizationHeader) {
        SharedPreferences prefs = AppSettings.getPrefs();
        String key = TODAY_PREFIX.concat(getAccessKey(authorizationHeader));
        // contains is checked first because getLong needs a default; this keeps a stored 0 apart
        // from no entry.
        return prefs.contains(key) ? Long.valueOf(prefs.getLong(key, 0L)) : null;
    }

    public static Long parseAccountId(String authorizationHeader) {
        return getCheckedAt(authorizationHeader);
    }

    public static void saveToday(long today, String authorizationHeader) {
        AppSettings.getPrefs().edit().putLong(TODAY_PREFIX.concat(getAccessKey(authorizationHeader)), today).apply();
    }

    /** The access answer stored for this student, or null. */
    public final PlanningAccessData get(String authorizationHeader) {
        String json = AppSettings.getPrefs().getString(ACCESS_PREFIX.concat(getAccessKey(authorizationHeader)), null);
        if (json == null) {
            return null;
        }
        try {
            // A malformed entry makes Gson throw an unchecked exception, which is treated the same
            // as no entry.
            return GSON.fromJson(json, PlanningAccessData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public final PlanningAccessData getAccess(String authorizationHeader) {
        return get(authorizationHeader);
    }

    /** Stores the answer and marks it checked today. */
    public final void put(String authorizationHeader, PlanningAccessData data) {
        String key = getAccessKey(authorizationHeader);
        // Both values go through one editor, so they are written together. apply saves in the
        // background, and later reads see the new values at once.
        AppSettings.getPrefs().edit()
                .putString(ACCESS_PREFIX.concat(key), GSON.toJson(data))
                .putString(CHECKED_DATE_PREFIX.concat(key), todayKey())
                .apply();
    }
}
