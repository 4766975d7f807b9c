/*
 * A single-method interface whose getLimit gives the scaling limit as a float.
 */
package unnamed;

/** Gives the limit a measured size is scaled by (positive and finite). */
public interface LimitProvider {
    float getLimit();
}
