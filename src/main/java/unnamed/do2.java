/*
 * One mutable public int field, a, with no logic around it.
 */
package unnamed;

/** A chunk source description; a is its kind (1 for a mergeable source). */
public class do2 {

    public int a;
}
