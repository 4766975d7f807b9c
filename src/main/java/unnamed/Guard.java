/*
 * One class serves as a window-insets listener and as a one-argument function over a database. The
 * static helpers never return normally, because each one throws, so a caller can use them to end a
 * branch that must not continue.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Small shared pieces, chosen by kind when built: 1 pads a full-screen view by the system bars;
 * 14 reads, from the event database, the contexts (backends) that have events waiting; CANCEL and
 * END are the notices a running group sends its listeners. The static methods are failures that
 * always throw.
 */
public final class Guard implements OnApplyWindowInsetsListener, Function1 {
    /** The group was cancelled. */
    public static final Guard CANCEL = new Guard(3);
    /** The group ended. */
    public static final Guard END = new Guard(4);

    public final int kind;

    public Guard(int kind) {
        this.kind = kind;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces the view's padding with the bar insets rather than adding to it, so padding set
        // in the layout is lost; returning CONSUMED stops the insets from reaching child views.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /** The contexts with stored events: backend name, priority and extras of each. */
    @Override
    public final Object invoke(Object database) {
        ArrayList<EventRecord> contexts = new ArrayList<>();
        // The join keeps only contexts that have at least one row in events, and DISTINCT
        // collapses a context with many events into one row. Column 0, _id, is not read, but it
        // keeps separate contexts apart under DISTINCT.
        Cursor cursor = ((SQLiteDatabase) database).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]);
        try {
            while (cursor.moveToNext()) {
                String extras = cursor.getString(3);
                // extras is stored as Base64 text and decoded back to bytes; a null column stays
                // null and is not decoded.
                contexts.add(new EventRecord(cursor.getString(1), cursor.getInt(2),
                        extras == null ? null : Base64.decode(extras, Base64.DEFAULT)));
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading or decoding a row
            // throws.
            cursor.close();
        }
        return contexts;
    }

    /** A message or state that cannot happen. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** A failed check: prefix followed by the value. */
    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** A write to a map that has been locked. */
    public static void rejectWrite() {
        throw new UnsupportedOperationException();
    }

    /** A buffer that cannot grow any more. */
    public static void r() {
        throw new IllegalStateException();
    }
}
