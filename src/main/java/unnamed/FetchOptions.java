package unnamed;

/** How data is fetched for a request (its size, cache and network settings). */
public final class FetchOptions {
}
