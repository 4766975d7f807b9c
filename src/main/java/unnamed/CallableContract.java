package unnamed;

/**
 * A contract that can be called.
 */
public interface CallableContract {
}
