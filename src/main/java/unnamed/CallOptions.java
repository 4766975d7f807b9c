package unnamed;

/**
 * The options a client call was started with.
 */
public final class CallOptions {
}
