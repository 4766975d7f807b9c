/*
 * Single-attribute state arrays: the platform checkable and checked states, plus one numeric
 * attribute id.
 */
package unnamed;

public abstract class NavAttrs {

   public static final int[] CHECKABLE_STATE = new int[]{android.R.attr.state_checkable};

   public static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};
   public static final int[] ENABLED_STATE = new int[]{2130969009};
}
