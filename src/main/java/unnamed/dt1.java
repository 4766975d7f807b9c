/*
 * Immutable four-int insets with value equality. d converts them to the platform Insets, which
 * requires API 29.
 */
package unnamed;

import android.graphics.Insets;

/** Insets of a window side by side: left, top, right and bottom, in pixels; e is no insets. */
public final class dt1 {
    public static final dt1 e = new dt1(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public dt1(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The same insets as the platform's Insets. */
    public final Insets d() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object other) {
        // Null and other types are unequal; only the four sides are compared.
        if (!(other instanceof dt1)) {
            return false;
        }
        dt1 insets = (dt1) other;
        return left == insets.left && top == insets.top && right == insets.right && bottom == insets.bottom;
    }

    @Override
    public int hashCode() {
        // Example: left 1, top 2, right 3, bottom 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
