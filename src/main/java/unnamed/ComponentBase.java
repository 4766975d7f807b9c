/*
 * Subclasses override only the callbacks they need. forValue and callAsync create a task and set
 * its result or exception. decodeBitmap decodes in two passes, first for the size and then for the
 * pixels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Shared base of several helpers and listeners: listener callbacks that do nothing until
 * overridden, and static helpers for tasks and for decoding images.
 */
public abstract class ComponentBase {

    /** A call ended with an error status. */
    public void onError(ErrorStatus status) {
    }

    /** A call ended with its result. */
    public void onSuccess(ResultValue result) {
    }

    /** A task already completed with value. */
    public static bn4 forValue(Object value) {
        bn4 task = new bn4();
        task.setResult(value);
        return task;
    }

    /** A task completed on executor with what callable returns, or with what it throws. */
    public static bn4 callAsync(Executor executor, Callable callable) {
        bn4 task = new bn4();
        // The task is returned right after the work is handed to executor; whether it is already
        // done by then depends on whether executor ran the work inline.
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            } catch (Throwable t) {
                // A Throwable that is not an Exception, such as an Error, is wrapped in a
                // RuntimeException before it is set.
                task.setException(new RuntimeException(t));
            }
        });
        return task;
    }

    /**
     * Decodes length bytes of data into a bitmap no larger than maxSize on either side (sampled
     * down by powers of two), turned upright by its EXIF orientation.
     */
    public static Bitmap decodeBitmap(byte[] data, int length, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, length, options);
        int largest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles sample until the larger side fits: 4000 by 3000 with maxSize 1024 gives 4000,
        // 2000, then 1000, so sample is 4.
        while (largest / sample > maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
        // Bytes that are not an image end here, since the second decode returns null.
        if (bitmap == null) {
            throw new DataException("Could not decode image data", null, true, 1);
        }
        int degrees;
        try (ByteArrayInputStream input = new ByteArrayInputStream(data, 0, length)) {
            // Only a rotation is read from the EXIF data, so a mirrored orientation is not undone.
            degrees = new ExifInterface(input).getRotationDegrees();
        }
        if (degrees == 0) {
            return bitmap;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        // A rotated copy is returned; for 90 or 270 degrees its width and height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
}
