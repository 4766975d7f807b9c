/*
 * A holder with no logic: the uri is fixed at construction and read straight from the field.
 */
package unnamed;

import android.net.Uri;

/**
 * Where a saved APK ended up: the uri an installer can open.
 */
public final class ApkLocation {
    public final Uri uri;

    public ApkLocation(Uri uri) {
        this.uri = uri;
    }
}
