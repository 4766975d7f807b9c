package unnamed;

/** Tells which models it can load and makes the fetcher that opens a model's data. */
public interface ResourceLoader {
    boolean handles(Object model);

    ResourceFetcher buildFetcher(Object model);
}
