package unnamed;

/** What kind of result a pipeline stage gives. */
public interface ResultType {
}
