package unnamed;

/**
 * Common supertype of the result listeners; it declares nothing itself.
 */
public interface BaseListener {
}
