package unnamed;

/** The input a stream seeker reads from. */
public interface a11 {
}
