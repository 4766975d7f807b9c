/*
 * The Unsafe instance is read once, when the class loads, by reflection on the private static
 * field theUnsafe. Any reflective failure becomes an ExceptionInInitializerError, so the class
 * cannot be used at all.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * The platform's sun.misc.Unsafe, for fields that are updated atomically through their offsets.
 */
public final class UnsafeAccess {
    public static final sun.misc.Unsafe UNSAFE;

    static {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
