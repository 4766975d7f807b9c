/*
 * Holds process-wide static flags about the draft, plus one method that rewrites the stored draft
 * and raises draftPending. The flags are plain static booleans that any screen may read or set;
 * nothing here resets them.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The state of the unfinished-activity draft shared by the Darslog screens (the draft itself is
 * kept by SavedNavState in the "darslog_pending_activity_v1" preferences).
 */
public final class EmojiInitCallback {
    /** A draft is stored and not yet submitted or dropped. */
    public static boolean draftPending;
    /** The same, for the quiz analysis screen. */
    public static boolean draftDirty;
    /** While set, the study screens write no draft of their own. */
    public static boolean isSavingSuspended;
    /** Set before a book's chapter screen is reopened from a draft, so it restores the draft. */
    public static boolean pendingBookRestore;

    private EmojiInitCallback() {
    }

    /** Puts the draft back in place, so the screen about to be opened finds it when created. */
    public static void restoreDraft(Context context, JSONObject draft) {
        // commit() writes synchronously, unlike apply(), so the draft is stored before the next
        // screen reads it. Mode 0 is MODE_PRIVATE. Any existing value under the key "draft" is
        // replaced.
        context.getSharedPreferences("darslog_pending_activity_v1", 0).edit().putString("draft", draft.toString()).commit();
        // Set after the write, so the flag rises only once the draft is stored.
        draftPending = true;
    }
}
