/*
 * A single shared instance wraps Gson's UnsafeAllocator.
 */
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

/** Makes instances of a class without running a constructor (as Gson does for classes without one). */
public final class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    private InstanceAllocator() {
    }

    /**
     * No constructor or field initializer runs, so every field holds its default value. Any
     * failure comes back as the Exception that newInstance throws.
     */
    public final Object allocate(Class type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
