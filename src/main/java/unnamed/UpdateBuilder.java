package unnamed;

/** The metadata (trailers) a call closes with; a new one is empty. */
public class UpdateBuilder {
}
