/*
 * Static helpers copy streams, close a resource after a failure, rethrow a Kotlin Result failure
 * and throw a formatted IllegalStateException. An instance listens to a Play services Task, and
 * kind picks which callback acts: onSuccess acts only for 10 and onComplete only for 9, while
 * onFailure logs for any kind. target is needed only by kind 10; the one-argument constructor
 * leaves it null.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

/**
 * Stream and failure helpers in the manner of Kotlin's io and Result functions. An instance is a
 * listener of a Play services task, chosen by kind: 9 the push token fetched on the login check
 * screen (kept, marked as not yet sent, for the code check to send); 10 the SMS retriever started
 * (the target hears the result); 11 the SMS retriever failed to start (logged; the code is typed
 * by hand).
 */
public final class Preconditions implements OnSuccessListener<Object>, OnFailureListener, OnCompleteListener<Object> {
    public final int kind;
    public final Object target;

    public Preconditions(int kind) {
        this(kind, null);
    }

    public Preconditions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        // The task's result goes straight to target, which must be a Function1; with kind 10 and a
        // null target this throws NullPointerException.
        if (kind == 10) {
            ((Function1) target).invoke(result);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Logs under the tag SmsRetriever with the exception attached; nothing is rethrown and no
        // state changes.
        Log.w("SmsRetriever", "SMS retriever did not start", e);
    }

    @Override
    public void onComplete(Task<Object> task) {
        // All three checks must pass: a failed task, a null result or a non-String result leaves
        // the stored preference untouched.
        if (kind == 9 && task.isSuccessful() && task.getResult() instanceof String) {
            // A token already kept (sent or not) stays as it is; a new one is kept as not sent.
            String token = (String) task.getResult();
            if (!token.equals(AppSettings.getFcmToken())) {
                // Example: a token abc is stored as the string 0abc under the key fcm_token.
                AppSettings.putStringPref("fcm_token", "0".concat(token));
            }
        }
    }

    /** Copies everything from input to output; returns the number of bytes copied. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        // One 8192-byte buffer is reused for every pass, so memory stays fixed whatever the
        // stream's size; neither stream is closed or flushed here.
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        // Only a negative return ends the loop; a read of 0 bytes writes and counts nothing and
        // the loop goes on. Example: 20000 bytes delivered in full chunks come as 8192, 8192 and
        // 3616, and 20000 is returned; the long count does not overflow past 2 GiB.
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
        // A null resource is skipped, so callers need no check before calling from a finally
        // block.
        if (resource == null) {
            return;
        }
        // Without a cause, a failure of close propagates as it is.
        if (cause == null) {
            resource.close();
            return;
        }
        // Any Throwable from close, errors included, is kept on cause and swallowed, so the
        // caller's original failure is the one that gets thrown afterwards.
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
        // Any other value, null included, counts as success and returns normally.
        if (result instanceof Result.Failure) {
            throw ((Result.Failure) result).exception;
        }
    }

    /** Fails with prefix, the object and suffix, e.g. "Fragment X has null arguments". */
    public static void fail(Object value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    /**
     * Only forwards to fail with the arguments in the same order; like fail, it never returns
     * normally.
     */
    public static void failWith(Object value, String suffix, String prefix) {
        fail(value, suffix, prefix);
    }
}
