package unnamed;

/**
 * What reports a rectangle change.
 */
public interface RectSource {
}
