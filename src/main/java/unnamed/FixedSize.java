/*
 * SizeSpec that carries one fixed float size, set at construction.
 */
package unnamed;

public final class FixedSize implements SizeSpec {
    public final float size;

    public FixedSize(float f) {
        this.size = f;
    }
}
