package unnamed;

/** Follows the lifecycle of the screen it belongs to. */
public interface LifecycleListener {
}
