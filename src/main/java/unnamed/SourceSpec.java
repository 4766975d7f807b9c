/*
 * Immutable description of one read: the uri, the starting byte offset and a byte length, where -1
 * means read to the end.
 */
package unnamed;

import android.net.Uri;

/**
 * What a data source opens: the uri, where in it to start and how many bytes to read (-1 for all).
 */
public final class SourceSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public SourceSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
