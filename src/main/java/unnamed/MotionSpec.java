/*
 * Describes a spring by its damping ratio and stiffness, with two shared presets.
 */
package unnamed;

/** A spring that moves things: its damping ratio and stiffness. */
public final class MotionSpec {
    /** Springs of moving and resizing things. */
    public static final MotionSpec SPATIAL = new MotionSpec(0.9f, 700f);
    /** Springs of colour and opacity changes, which do not overshoot. */
    public static final MotionSpec EFFECTS = new MotionSpec(1.0f, 1600f);

    /**
     * Below 1 the spring overshoots a little before it settles, as SPATIAL does at 0.9; at 1, as
     * in EFFECTS, it settles with no overshoot.
     */
    public final float dampingRatio;
    /**
     * Higher values move faster, so EFFECTS at 1600 settles sooner than SPATIAL at 700.
     */
    public final float stiffness;

    public MotionSpec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
