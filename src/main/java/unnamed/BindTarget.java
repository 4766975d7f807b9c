package unnamed;

/**
 * What an item binder binds an item into.
 */
public interface BindTarget {
}
