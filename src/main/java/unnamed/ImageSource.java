/*
 * Wraps a parsed Uri that only fromFile can create, since the constructor is private.
 */
package unnamed;

import android.net.Uri;

/**
 * Where the PDF view reads its document from: a file, as a file:// uri.
 */
public final class ImageSource {
    public final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    /** A plain path gets the file:// scheme; a path that already has a scheme is kept. */
    public static ImageSource fromFile(String path) {
        if (path == null) {
            throw new NullPointerException("Uri must not be null");
        }
        if (!path.contains("://")) {
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = "file:///" + path;
        }
        return new ImageSource(Uri.parse(path));
    }

    public final Uri getUri() {
        return uri;
    }
}
