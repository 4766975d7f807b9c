package unnamed;

/** Small shared helpers: null-safe equality and interpolation. */
public final class PlanningAlarmUtils {

    private PlanningAlarmUtils() {
    }

    /** Reading a lateinit property before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Equality that treats two nulls as equal. */
    public static boolean safeEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Linear interpolation from start to end by fraction. */
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
