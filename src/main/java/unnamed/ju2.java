/*
 * A mutable type letter paired with a fixed number array.
 */
package unnamed;

/** One command of a vector path: its type letter (a, such as 'M' or 'L') and its numbers (b). */
public final class ju2 {
    public char a;
    public final float[] b;

    public ju2(char type, float[] params) {
        this.a = type;
        this.b = params;
    }

    public ju2(ju2 other) {
        this.a = other.a;
        // The copy clones the number array, so later edits to either command's numbers stay
        // separate.
        this.b = java.util.Arrays.copyOf(other.b, other.b.length);
    }
}
