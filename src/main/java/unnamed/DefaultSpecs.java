/*
 * Shared default motion specs: one spatial, one for effects.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final MotionSpec spatialSpec = MotionSpec.SPATIAL;
    public static final MotionSpec effectsSpec = MotionSpec.EFFECTS;
}
