/*
 * Turns a Java view model class into its Kotlin class through the Kotlin runtime's reflection
 * lookup.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin classes of view models. */
public final class ViewModelClasses {

    public static KClass of(Class<?> modelClass) {
        return Reflection.getOrCreateKotlinClass(modelClass);
    }
}
