package unnamed;

/** A source of time readings, paired with the last reading taken from it. */
public interface TickSource {
}
