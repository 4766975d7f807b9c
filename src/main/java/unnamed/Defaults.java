/*
 * Shared policy constants: three singleton freshness policies and three MaxAgePolicy instances,
 * built with 30 for DURATION_LONG and 7 for both DURATION_SHORT and DURATION_MEDIUM.
 */
package unnamed;

public abstract class Defaults {
    public static final AlwaysFresh DEFAULT_INTERPOLATOR;
    public static final NeverFresh DEFAULT_SPRING;
    public static final CacheFirst DEFAULT_EASING;
    public static final MaxAgePolicy DURATION_LONG = new MaxAgePolicy(30L);
    public static final MaxAgePolicy DURATION_MEDIUM;
    public static final MaxAgePolicy DURATION_SHORT;

    static {
        DURATION_SHORT = new MaxAgePolicy(7L);
        DURATION_MEDIUM = new MaxAgePolicy(7L);
        DEFAULT_INTERPOLATOR = AlwaysFresh.INSTANCE;
        DEFAULT_EASING = CacheFirst.INSTANCE;
        DEFAULT_SPRING = NeverFresh.INSTANCE;
    }
}
