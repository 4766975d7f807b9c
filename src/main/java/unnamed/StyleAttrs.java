/*
 * Holds two public static int arrays, with two and seven entries, for shared use.
 */
package unnamed;

public abstract class StyleAttrs {
    public static final int[] ATTRS_PRIMARY = {2130969292, 2130969801};
    public static final int[] ATTRS_SECONDARY = {16842931, 2130969309, 2130969310, 2130969311, 2130969360, 2130969370, 2130969371};
}
