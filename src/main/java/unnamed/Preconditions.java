package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Result;

/** Stream and failure helpers in the manner of Kotlin's io and Result functions. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Copies everything from input to output; returns the number of bytes copied. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }

    /**
     * Closes resource after a failure cause: a failure of the close is added to cause as
     * suppressed. A null cause closes plainly.
     */
    public static void closeSuppressed(Closeable resource, Throwable cause) throws IOException {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            resource.close();
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    public static void closeFinally(Closeable resource, Throwable cause) throws IOException {
        closeSuppressed(resource, cause);
    }

    /** Rethrows the failure a Kotlin Result value holds; does nothing for a success. */
    public static void throwOnFailure(Object result) throws Throwable {
        if (result instanceof Result.Failure) {
            throw ((Result.Failure) result).exception;
        }
    }

    /** Fails with prefix, the object and suffix, e.g. "Fragment X has null arguments". */
    public static void fail(Object value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    public static void failWith(Object value, String suffix, String prefix) {
        fail(value, suffix, prefix);
    }
}
