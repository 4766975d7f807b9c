/*
 * Two mutable fields, null until set; journalMode is untyped.
 */
package unnamed;

import android.content.Context;

/** A database's context and journal mode. */
public class DatabaseHolder {

    public Context context;
    public Object journalMode;
}
