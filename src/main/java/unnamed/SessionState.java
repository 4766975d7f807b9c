/*
 * Carries state for three separate uses, each filled by its own constructor or field: a log
 * session id, the EditText of a keyboard request, and the preferences that flags are written to.
 */
package unnamed;

/** The platform's log session of a player (API 31 and up): its id, LOG_SESSION_ID_NONE until one is attached. */
public final class SessionState {
    public Object sessionId = android.media.metrics.LogSessionId.LOG_SESSION_ID_NONE;

    public SessionState() {
    }

    /** When the state is a soft keyboard request: the text field that takes the input. */
    public android.widget.EditText editText;

    public SessionState(android.widget.EditText editText) {
        this.editText = editText;
    }

    /** When the state is kept in preferences: where its flags are written (nothing is kept without). */
    public android.content.SharedPreferences preferences;

    public void setBoolean(String key, boolean value) {
        if (this.preferences != null) {
            // apply writes the change in the background, so the call returns at once.
            this.preferences.edit().putBoolean(key, value).apply();
        }
    }
}
