/*
 * Static helpers: a child-scoped view lookup, an int clamp and an API level check.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import kotlin.ranges.RangesKt;

/** View and platform helpers used while binding layouts and checking the device. */
public final class uj3 {

    private uj3() {
    }

    /**
     * The view with the id under one of root's children (root itself is not matched), or null;
     * view bindings look their views up this way.
     */
    public static View k(View root, int id) {
        // A root that is not a group has no children to search, so the result is null even if
        // root's own id matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById also matches the child itself. Children are searched in order and the
            // first match wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** value kept within min and max. */
    public static int h(int value, int min, int max) {
        // coerceIn throws IllegalArgumentException when min > max; h(15, 0, 10) gives 10.
        return RangesKt.coerceIn(value, min, max);
    }

    /** Whether the device runs Android 8.0 (API 26) or later. */
    public static boolean x() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
