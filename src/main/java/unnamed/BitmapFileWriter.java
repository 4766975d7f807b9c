/*
 * Encodes the wrapped bitmap into the file and reports success as a boolean instead of throwing;
 * an IOException yields false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a bitmap to a file: PNG when it has alpha, else JPEG at quality 90.
 */
public class BitmapFileWriter {

    public boolean writeBitmapDrawable(BitmapDrawableWrapper resource, File file, yr2 options) {
        Bitmap bitmap = resource.bitmap;
        // Bitmaps with alpha go to PNG because JPEG cannot hold transparency. PNG is lossless and
        // ignores the quality value.
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            bitmap.compress(format, 90, os);
            // The stream is closed inside the try, so a failure while closing also returns false.
            // Setting os to null afterwards keeps finally from closing it a second time.
            os.close();
            os = null;
            return true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when that tag is loggable at
            // debug.
            if (Log.isLoggable("BitmapEncoder", 3)) {
                Log.d("BitmapEncoder", "Failed to encode Bitmap", e);
            }
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
