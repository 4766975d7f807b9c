/*
 * Static helpers for Kotlin Lazy values; createLazy wraps the initializer in a LazyValue.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Lazily computed values. */
public final class LazyUtils {
    private LazyUtils() {
    }

    /**
     * A value computed by initializer on first use. It is computed once under a lock, which meets
     * every thread-safety mode.
     */
    public static LazyValue createLazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(initializer);
    }
}
