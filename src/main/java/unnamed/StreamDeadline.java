package unnamed;

/** The time by which a call must be done. */
public class StreamDeadline {
}
