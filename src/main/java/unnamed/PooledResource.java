/*
 * create builds an instance, and close releases that same instance.
 */
package unnamed;

/**
 * A resource shared through SharedResources: made on first use, closed when the last user hands
 * it back.
 */
public interface PooledResource<T> {
    T create();

    void close(T instance);
}
