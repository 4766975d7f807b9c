/*
 * Persists one resumable screen draft as a JSON string in shared preferences and restores it.
 * navigateWithState encodes Bundle arguments as typed JSON entries, stores the whole draft and
 * shows a notification. getSavedState reads the draft back only for a matching account and version
 * 1, and getBundle turns the typed entries back into a Bundle. clearSavedState removes both the
 * draft and its notification. Every save overwrites the single "draft" key, so only one draft
 * exists at a time.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import ir.privitra.app.Base;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The unfinished-activity draft of the Darslog screens: the screen's destination id, its navigation
 * arguments and its state, kept in the "darslog_pending_activity_v1" preferences of the signed-in
 * account, with a notification that leads back to it.
 */
public final class SavedNavState {
    private static final String PREFS = "darslog_pending_activity_v1";

    private SavedNavState() {
    }

    /** The stored draft, or null when there is none, it is unreadable or belongs to another account. */
    public static JSONObject getSavedState(Context context) {
        Base base = Base.instance;
        // No draft is offered while signed out, even if one is still stored.
        if (!AppSettings.isLoggedIn()) {
            return null;
        }
        String stored = context.getSharedPreferences(PREFS, 0).getString("draft", null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject draft = new JSONObject(stored);
            // A draft of another version or another account is ignored but left stored; the next
            // save or clear replaces it.
            if (draft.optInt("version") != 1 || !PlanningAlarmUtils.areEqual(draft.optString("account"), AccountStore.currentAccount())) {
                return null;
            }
            return draft;
        } catch (Exception e) {
            return null;
        }
    }

    /** The navigation arguments saved with the draft. */
    public static Bundle getBundle(JSONObject draft) {
        Bundle bundle = new Bundle();
        JSONObject args = draft.optJSONObject("args");
        if (args == null) {
            return bundle;
        }
        Iterator<String> keys = args.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject entry = args.optJSONObject(key);
            // Entries that are not JSON objects are skipped rather than failing the whole restore.
            if (entry == null) {
                continue;
            }
            // Type tags must match the ones navigateWithState writes; an unknown tag leaves the
            // key out of the bundle.
            String type = entry.optString("type");
            if ("int".equals(type)) {
                bundle.putInt(key, entry.optInt("value"));
            } else if ("long".equals(type)) {
                bundle.putLong(key, entry.optLong("value"));
            } else if ("boolean".equals(type)) {
                bundle.putBoolean(key, entry.optBoolean("value"));
            } else if ("string".equals(type)) {
                bundle.putString(key, entry.optString("value"));
            } else if ("int[]".equals(type)) {
                JSONArray array = entry.optJSONArray("value");
                // A missing or non-array value restores as an empty array, not null.
                int[] values = new int[array != null ? array.length() : 0];
                for (int i = 0; i < values.length; i++) {
                    values[i] = array.optInt(i);
                }
                bundle.putIntArray(key, values);
            } else if ("long[]".equals(type)) {
                JSONArray array = entry.optJSONArray("value");
                long[] values = new long[array != null ? array.length() : 0];
                for (int i = 0; i < values.length; i++) {
                    values[i] = array.optLong(i);
                }
                bundle.putLongArray(key, values);
            }
        }
        return bundle;
    }

    /**
     * Stores the draft of the screen {@code destination} (of the given kind: "study", "exam",
     * "analysis") with its arguments and state, and shows the draft notification.
     */
    public static void navigateWithState(Context context, String kind, int destination, Bundle arguments, JSONObject state) throws JSONException {
        Base base = Base.instance;
        if (!AppSettings.isLoggedIn()) {
            return;
        }
        JSONObject args = new JSONObject();
        if (arguments != null) {
            // Only int, long, boolean, String, int[] and long[] values survive. Any other Bundle
            // value, such as a float or a Parcelable, is skipped and will be absent after restore.
            for (String key : arguments.keySet()) {
                Object value = arguments.get(key);
                JSONObject entry = new JSONObject();
                if (value instanceof Integer) {
                    entry.put("type", "int").put("value", value);
                } else if (value instanceof Long) {
                    entry.put("type", "long").put("value", value);
                } else if (value instanceof Boolean) {
                    entry.put("type", "boolean").put("value", value);
                } else if (value instanceof String) {
                    entry.put("type", "string").put("value", value);
                } else if (value instanceof int[]) {
                    JSONArray array = new JSONArray();
                    for (int v : (int[]) value) {
                        array.put(v);
                    }
                    entry.put("type", "int[]").put("value", array);
                } else if (value instanceof long[]) {
                    JSONArray array = new JSONArray();
                    for (long v : (long[]) value) {
                        array.put(v);
                    }
                    entry.put("type", "long[]").put("value", array);
                } else {
                    continue;
                }
                // For example, an int argument 7 is stored under its key as
                // {"type":"int","value":7}.
                args.put(key, entry);
            }
        }
        // A null state leaves the "state" key out, because org.json's put removes a key that is
        // given null.
        JSONObject draft = new JSONObject()
                .put("version", 1)
                .put("account", AccountStore.currentAccount())
                .put("kind", kind)
                .put("destination", destination)
                .put("args", args)
                .put("state", state)
                .put("savedAt", System.currentTimeMillis());
        // apply updates the in-memory preferences at once and writes to disk later, so the draft
        // is already readable when the notification is built from it.
        context.getSharedPreferences(PREFS, 0).edit().putString("draft", draft.toString()).apply();
        DraftNotifier.showDraftNotification(context, draft);
    }

    /** Drops the draft and its notification. */
    public static void clearSavedState(Context context) {
        // commit writes synchronously, so the draft is gone on disk before the notification is
        // cancelled.
        context.getSharedPreferences(PREFS, 0).edit().remove("draft").commit();
        DraftNotifier.cancelDraftNotification(context);
    }
}
