package unnamed;

/** Notes gathered about a stream for an error message. */
public class StreamInsight {
}
