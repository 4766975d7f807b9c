/*
 * Collects static helpers used across screens: a view's loading state, snackbar messages, moving a
 * view between containers, finding the navigation controller, a lazily read audio manager,
 * precondition checks, trace sections and tagged logging. Many methods are aliases that only
 * forward to one implementation, so changes in behaviour belong in setLoading, findNavController
 * and check. The audio manager field is shared state, written either by the background setup or by
 * the first getAudioManager call, whichever comes first.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * View helpers (the loading state of a view, messages, moving a view into a container), the
 * navigation controller of a fragment, precondition checks, tracing and logging.
 */
public final class ViewUtils {
    /**
     * Every log line below goes under this one tag, and Log.isLoggable checks the tag's level
     * before each one is written.
     */
    private static final String TAG = "FIAM.Headless";

    /** Set by the background setup once it has read the audio service. */
    public static volatile AudioManager audioManager;

    private ViewUtils() {
    }

    // ---- loading state ----

    /**
     * Marks a view as loading: it is dimmed and takes no input until the loading ends. A button
     * loading its request, a list loading its rows and a whole screen use this alike.
     */
    public static void setLoading(View view, boolean loading) {
        // Disabling and half opacity always go together: 0.5 while loading and 1.0 after, so
        // turning loading off undoes both.
        view.setEnabled(!loading);
        view.setAlpha(loading ? 0.5f : 1.0f);
    }

    /**
     * This and each alias below do exactly what setLoading does, whatever the name says: passing
     * true dims and disables the view.
     */
    public static void setVisible(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setEnabled(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setHidden(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setInputLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setupList(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void showLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void v(View view, boolean loading) {
        setLoading(view, loading);
    }

    /** Shows a short message on root, above anchor. */
    public static void showMessage(String message, View anchor, View root) {
        // The anchor makes the snackbar sit above that view rather than at the bottom of root.
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT);
        snackbar.setAnchorView(anchor);
        snackbar.show();
    }

    // ---- moving views ----

    /** Moves view out of parent into container; a view already in container stays. */
    public static void attachToParent(View view, ViewGroup parent, FrameLayout container) {
        // Returning early keeps a view that is already in container from being removed and added
        // again.
        if (view.getParent() == container) {
            return;
        }
        // The view is detached from parent here only when parent is non-null; a view in any other
        // parent is still detached by attachView.
        if (view.getParent() == parent && parent != null) {
            parent.removeView(view);
        }
        attachView(view, container);
    }

    /** Moves view from wherever it is into container. */
    public static void attachView(View view, FrameLayout container) {
        ViewParent current = view.getParent();
        if (current == container) {
            return;
        }
        // addView throws for a view that still has a parent, so the view is removed from its
        // current parent first.
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(view);
        }
        container.addView(view);
    }

    // ---- navigation ----

    /** The navigation controller of the host the fragment sits in. */
    public static NavController findNavController(Fragment fragment) {
        // The host is found by walking up from the fragment, and every alias below returns this
        // same controller.
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController findController(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController findNavigationController(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController findNavigator(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController navController(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController navigator(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController navigatorOf(Fragment fragment) {
        return findNavController(fragment);
    }

    // ---- audio ----

    /** The audio manager, read now if the background setup has not stored it yet. */
    public static AudioManager getAudioManager(Context context) {
        // Reading the volatile field once into a local lets the common path skip the lock and a
        // second volatile read.
        AudioManager manager = audioManager;
        if (manager == null) {
            synchronized (ViewUtils.class) {
                // Reading again under the lock means two threads that both saw null cannot each
                // store a manager: only the first one fetches and stores it.
                manager = audioManager;
                if (manager == null) {
                    // The manager is fetched through the application context, so the stored field
                    // holds no reference to an activity.
                    manager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    audioManager = manager;
                }
            }
        }
        return manager;
    }

    // ---- checks ----

    public static void check(boolean condition) {
        // check, checkState, h and t throw IllegalStateException when the condition is false,
        // while require and checkArgument throw IllegalArgumentException.
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void h(boolean condition) {
        check(condition);
    }

    public static void t(boolean condition) {
        check(condition);
    }

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails unless condition holds, the message being template with %s replaced by value. */
    public static void checkRange(boolean condition, String template, long value) {
        if (!condition) {
            // Every %s is replaced, not just the first, so checkRange(false, "%s > %s", 7) fails
            // with "7 > 7".
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }

    /** Returns index when it lies in 0..size-1. */
    public static int checkIndex(int index, int size) {
        // The range is half open: checkIndex(4, 5) returns 4, checkIndex(5, 5) throws "index 5 out
        // of range [0, 5)", and a size of 0 refuses every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range [0, " + size + ")");
        }
        return index;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
        return reference;
    }

    /** Refuses number text longer than 10000 characters before it is parsed. */
    public static void checkNumberLength(String text) {
        // A text of 10001 characters fails with its first 30 characters in the message; that
        // substring is always in range, since the text is then longer than 30.
        if (text.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + text.substring(0, 30) + "...");
        }
    }

    // ---- tracing and logging ----

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static boolean isTraceEnabled() {
        // The version check comes first, so Trace.isEnabled, added in API 29, is never called on
        // older devices.
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }

    public static void debug(String message) {
        // Log.isLoggable's default level is INFO, so debug lines are skipped unless the tag's
        // level is lowered.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public static void logInfo(String message) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message);
        }
    }
}
