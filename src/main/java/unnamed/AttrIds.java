/*
 * Holds one shared static int array of eight fixed constants.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] ATTRS = {2130969021, 2130969022, 2130969478, 2130969492, 2130969697, 2130969698, 2130969699, 2130970066};
}
