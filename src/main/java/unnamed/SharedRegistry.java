/*
 * Registry keyed by model class. build matches by assignability, so a factory registered for a
 * supertype also serves its subclasses; the pool of Throwable lists is only held here.
 */
package unnamed;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * The loader factories of a loader registry, each for a model class. build gives the factories
 * that take models of a class; the pool lends the lists that collect load failures.
 */
public final class SharedRegistry {
    public final Pools.Pool<List<Throwable>> pool;
    final List<Entry> entries = new ArrayList<>();

    public SharedRegistry(Pools.Pool<List<Throwable>> pool) {
        this.pool = pool;
    }

    public synchronized ArrayList<Object> build(Class<?> modelClass) {
        ArrayList<Object> loaders = new ArrayList<>();
        for (Entry entry : entries) {
            // The entry's class must be the model's class or a supertype of it. With entries for
            // Object and Number, build(String.class) gives only the Object one, in registration
            // order, and an empty list when nothing matches.
            if (entry.modelClass.isAssignableFrom(modelClass)) {
                loaders.add(entry.factory);
            }
        }
        return loaders;
    }

    static final class Entry {
        final Class<?> modelClass;
        final Object factory;

        Entry(Class<?> modelClass, Object factory) {
            this.modelClass = modelClass;
            this.factory = factory;
        }
    }
}
