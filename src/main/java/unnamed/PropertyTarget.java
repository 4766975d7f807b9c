package unnamed;

/** An object whose float property an animation reads and writes. */
public interface PropertyTarget {
}
