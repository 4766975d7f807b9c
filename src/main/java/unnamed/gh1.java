/*
 * Static helpers with no state. b checks whether two paths have the same shape, o copies a path
 * deeply, r reads a colour through the Material resources helper, and i clamps an int.
 */
package unnamed;

/** Helpers for vector path data (arrays of ju2). */
public final class gh1 {
    private gh1() {
    }

    /**
     * Whether one path can morph into the other: both present, with the same number of commands,
     * of the same types and with as many numbers each.
     */
    public static boolean b(ju2[] from, ju2[] to) {
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            // Only type letters and number counts are compared, never the values, so paths with
            // different coordinates still match.
            if (from[i].a != to[i].a || from[i].b.length != to[i].b.length) {
                return false;
            }
        }
        return true;
    }

    /** A deep copy of the path, or null for null. */
    public static ju2[] o(ju2[] source) {
        if (source == null) {
            return null;
        }
        ju2[] copy = new ju2[source.length];
        for (int i = 0; i < source.length; i++) {
            // The ju2 copy constructor clones each number array, so editing the copy leaves the
            // source untouched.
            copy[i] = new ju2(source[i]);
        }
        return copy;
    }

    /**
     * The colour state list at index of the typed array: a colour resource read through
     * AppCompat (so theme attributes in it resolve), else the array's own value.
     */
    public static android.content.res.ColorStateList r(int index, android.content.Context context, android.content.res.TypedArray attributes) {
        return com.google.android.material.resources.MaterialResources.getColorStateList(context, attributes, index);
    }

    /** value kept within min and max. */
    public static int i(int value, int min, int max) {
        // For example, i(15, 0, 10) gives 10; when min exceeds max the result is always min.
        return Math.max(min, Math.min(value, max));
    }
}
