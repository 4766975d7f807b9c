/*
 * Opens a content Uri for reading as an AssetFileDescriptor through the given ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;

public abstract class MediaUriOpener {

    public static AssetFileDescriptor openUriDescriptor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        // Mode "r" is read-only, and the null CancellationSignal means the open cannot be
        // cancelled; FileNotFoundException reaches the caller.
        return contentResolver.openAssetFileDescriptor(uri, "r", null);
    }
}
