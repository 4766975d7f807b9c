package unnamed;

public abstract class DefaultSpecs {
    public static final MotionSpec spatialSpec = ErrorStatus.spatial;
    public static final MotionSpec effectsSpec = ErrorStatus.effects;
}
