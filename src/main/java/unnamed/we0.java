package unnamed;

/**
 * The index of a representation's segments, which its subclasses give.
 */
public interface we0 {
}
