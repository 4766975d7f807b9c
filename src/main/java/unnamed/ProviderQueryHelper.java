/*
 * queryProvider returns a Cursor for a content URI; close releases the helper once queries are
 * done.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Queries a content provider (such as a fonts provider) and releases it when done. */
public interface ProviderQueryHelper {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
