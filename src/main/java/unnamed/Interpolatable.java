/*
 * Single-method contract: combine this with another Interpolatable and a float, returning an
 * Interpolatable.
 */
package unnamed;

public interface Interpolatable {
    Interpolatable interpolate(Interpolatable interpolatable, float f);
}
