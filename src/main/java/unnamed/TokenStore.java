package unnamed;

/**
 * The in-app messaging cache of the campaigns that message callbacks are built with; it is only
 * passed along (ProviderFactory, SuspendRepository), no member of it is read here.
 */
public interface TokenStore {
}
