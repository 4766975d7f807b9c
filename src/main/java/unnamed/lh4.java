/*
 * Pairs the platform insets with a holder that reads them through this wrapper. inset shrinks a
 * dt1 without letting any side go negative.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * A window's insets: the platform's insets when there are any (platform), read through the
 * implementation a (which reports no insets when there are none).
 */
public final class lh4 {
    public final WindowInsets platform;
    public final WindowInsetsHolder a;

    public lh4(WindowInsets platform) {
        this.platform = platform;
        // The holder receives this wrapper, so it reaches the platform insets through it.
        this.a = new WindowInsetsHolder(this);
    }

    /**
     * insets made smaller by left, top, right and bottom, none below 0; the same insets when
     * nothing changes.
     */
    public static dt1 inset(dt1 insets, int left, int top, int right, int bottom) {
        // For example, insets (10, 20, 0, 5) inset by (4, 30, 0, 0) give (6, 0, 0, 5); the top is
        // clamped at 0.
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        // When nothing changes, the same object is returned, which saves an allocation and lets
        // callers compare by identity.
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return new dt1(newLeft, newTop, newRight, newBottom);
    }
}
