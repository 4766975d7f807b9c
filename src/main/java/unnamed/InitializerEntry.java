/*
 * An immutable pair of a view model class and the one-argument function that builds instances of
 * it, both stored as given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Makes the view models of one class from the creation extras.
 */
public final class InitializerEntry {
    public final KClass modelClass;
    public final Function1 initializer;

    public InitializerEntry(KClass modelClass, Function1 initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
