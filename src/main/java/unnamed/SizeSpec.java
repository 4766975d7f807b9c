package unnamed;

/**
 * How a size is given.
 */
public interface SizeSpec {
}
