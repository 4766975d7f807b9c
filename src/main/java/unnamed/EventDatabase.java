/*
 * Adds three operations over EventStore's database: formatting id lists for SQL IN clauses,
 * keeping a running count in log_event_dropped, and running a caller's update inside one
 * transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

/**
 * The SQLite store of analytics events waiting for upload: the events table, the count of
 * events dropped per transport and reason, and the next upload time of each backend.
 */
public abstract class EventDatabase extends EventStore {

    /** The ids as an SQL list, such as "(1, 2, 3)". */
    public static String toIdList(Iterable ids) {
        // Builds the list by hand: ids 4 and 7 give "(4,7)" with no spaces, and an empty iterable
        // gives "()".
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        builder.append(')');
        return builder.toString();
    }

    /** Adds count to the events of transportName dropped for reason. */
    public void recordDroppedEvents(int count, DropReason reason, String transportName) {
        SQLiteDatabase db = getDatabase();
        String[] args = {transportName, Integer.toString(reason.number)};
        // Reads first to choose between UPDATE and INSERT, so a single row per log_source and
        // reason pair holds the running total.
        Cursor cursor = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        try {
            if (cursor.moveToFirst()) {
                // Example: a stored count of 3 with count 2 passed leaves 5.
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, transportName, reason.number});
            } else {
                // No row yet for this pair, so one is created that starts at count.
                ContentValues values = new ContentValues();
                values.put("log_source", transportName);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
        } finally {
            // Closed in finally, so the cursor is released even when the update or the insert
            // throws.
            cursor.close();
        }
    }

    /** Runs update on the database in one transaction. */
    public void runInTransaction(NextCallTimeUpdate update) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // If apply throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // every change apply made.
            update.apply(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
