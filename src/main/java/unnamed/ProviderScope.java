package unnamed;

/** The headers a new stream of a call starts with. */
public final class ProviderScope {
}
