/*
 * Gathers static helpers that the screens share, on top of a small base for sources of one value.
 * The three message helpers all forward to ViewUtils.showMessage, and the window helpers go
 * through WindowCompat. compare hands off to Kotlin's null-aware ordering. subscribe only forwards
 * to subscribeActual, which a subclass must override before it can deliver anything.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

import kotlin.comparisons.ComparisonsKt;

/**
 * Window, message and ordering helpers the screens share. An instance is a source of one value
 * (a stream operator such as ChainedOperator): subscribing hands the observer to subscribeActual.
 */
public class SnackbarHelper {

    /**
     * This is final, so every source is entered the same way; on a plain instance the call ends in
     * the exception thrown by subscribeActual.
     */
    public final void subscribe(ResultObserver observer) {
        subscribeActual(observer);
    }

    /** Delivers this source's value to the observer; a plain helper instance has none to give. */
    public void subscribeActual(ResultObserver observer) {
        throw new UnsupportedOperationException("Not a source of values");
    }

    /** Shows a short message on root, above anchor (see ViewUtils.showMessage). */
    public static void showSnackbar(String message, View anchor, View root) {
        ViewUtils.showMessage(message, anchor, root);
    }

    /**
     * Same call as showSnackbar and show: three names for one forwarding.
     */
    public static void showMessage(String message, View anchor, View root) {
        ViewUtils.showMessage(message, anchor, root);
    }

    public static void show(String message, View anchor, View root) {
        ViewUtils.showMessage(message, anchor, root);
    }

    /** Dark status bar icons when light is true, so they read on a light background. */
    public static void setLightStatusBar(Window window, boolean light) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /**
     * Identical to setDecorFitsSystemWindows.
     */
    public static void setDecorFits(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }

    /** Orders two values with nulls first, as Kotlin's compareValues. */
    public static int compare(Comparable a, Comparable b) {
        // For example, null against 5 gives a negative value, and 5 against 5 gives 0.
        return ComparisonsKt.compareValues(a, b);
    }

    /** Whether the window's content is laid out inside the system bars (true) or behind them. */
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
