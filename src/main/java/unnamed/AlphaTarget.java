/*
 * A single-method contract for anything that accepts a new opacity value.
 */
package unnamed;

/** Something whose opacity can be set. */
public interface AlphaTarget {
    void setAlpha(float alpha);
}
