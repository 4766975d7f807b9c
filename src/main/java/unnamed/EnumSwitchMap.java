package unnamed;

/** Switch table for the constants returned by {@code StringUtils2.enumValues(3)}. */
public abstract class EnumSwitchMap {
    public static final int[] map;

    static {
        // Sized to all constants; only ordinal 0 maps to a case, so every other slot stays 0.
        int[] ordinals = new int[StringUtils2.enumValues(3).length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        map = ordinals;
    }
}
