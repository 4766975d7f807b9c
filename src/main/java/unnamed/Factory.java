package unnamed;

/**
 * A provider that makes what it provides, possibly a new instance on every get().
 */
public interface Factory extends Provider3 {
}
