/*
 * Holds constant int arrays: four filled arrays of three, six, four and five ids, and eight empty
 * arrays assigned in the static initializer. Each empty field gets its own zero-length array.
 */
package unnamed;

public abstract class StyleableAttributes {
   /**
    * Entries are kept in the listed order, so any code that reads them by index depends on that
    * order.
    */
   public static final int[] THREE_ATTRS = new int[]{2130968723, 2130968739, 2130969995};
   public static final int[] SIX_ATTRS = new int[]{16843173, 2130969302, 2130969303, 2130969714, 2130969804, 2130969805};
   public static final int[] FOUR_ATTRS = new int[]{2130969382, 2130969383, 2130969384, 2130969610};
   public static final int[] FIVE_ATTRS = new int[]{16843173, 2130969714, 2130969804, 2130969805, 2130969931};
   public static final int[] EMPTY_ATTRS_C;
   public static final int[] EMPTY_ATTRS_K;
   public static final int[] EMPTY_ATTRS_J;
   public static final int[] EMPTY_ATTRS_D;
   public static final int[] EMPTY_ATTRS_E;
   public static final int[] EMPTY_ATTRS_F;
   public static final int[] EMPTY_ATTRS_L;
   public static final int[] EMPTY_ATTRS_A;

   static {
      EMPTY_ATTRS_D = new int[0];
      EMPTY_ATTRS_A = new int[0];
      EMPTY_ATTRS_F = new int[0];
      EMPTY_ATTRS_E = new int[0];
      EMPTY_ATTRS_K = new int[0];
      EMPTY_ATTRS_C = new int[0];
      EMPTY_ATTRS_J = new int[0];
      EMPTY_ATTRS_L = new int[0];
   }
}
