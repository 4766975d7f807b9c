/*
 * Holds five public arrays of integer attribute resource ids, each named for a kind of view; the
 * abstract class only exposes these constants.
 */
package unnamed;

public abstract class ViewAttrIds {
    /**
     * final fixes only the array reference: its elements stay writable, and a change made by any
     * caller is seen by every reader.
     */
    public static final int[] cardAttrs = {
        16842960,
        2130969017,
        2130969075,
        2130969086,
        2130969301,
        2130969613,
        2130969614,
        2130969615,
        2130969616,
        2130969617,
        2130969665
    };
    public static final int[] chipAttrs = {
        16842755,
        16843245,
        2130968655,
        2130969559
    };
    public static final int[] buttonAttrs = {
        16844014,
        2130968587,
        2130969485,
        2130970029
    };
    public static final int[] dividerAttrs = {
        2130969782
    };
    public static final int[] toolbarAttrs = {
        16842753,
        16842960,
        2130969672
    };
}
