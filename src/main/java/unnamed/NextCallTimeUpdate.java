/*
 * Writes one backend's next allowed call time into transport_contexts, inserting a row when none
 * exists yet.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Records when the backend of an event record may be called next (milliseconds, wall clock). */
public final class NextCallTimeUpdate {
    public final long nextCallTime;
    public final EventRecord record;

    public NextCallTimeUpdate(long nextCallTime, EventRecord record) {
        this.nextCallTime = nextCallTime;
        this.record = record;
    }

    public void apply(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("next_request_ms", this.nextCallTime);
        // Updates first, by backend name; a result below 1 means no row matched, so the insert
        // follows.
        if (db.update("transport_contexts", values, "backend_name = ?", new String[]{this.record.backendName}) < 1) {
            // The name is added only for the insert, because the update's where clause already
            // picks the row; for example, a time of 5000 for a new backend inserts a row holding
            // both columns.
            values.put("backend_name", this.record.backendName);
            db.insert("transport_contexts", null, values);
        }
    }
}
