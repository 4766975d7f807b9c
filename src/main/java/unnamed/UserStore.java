package unnamed;

/**
 * The in-app messaging client of the rate limits that message callbacks are built with; it is only
 * passed along (ProviderFactory, SuspendRepository), no member of it is read here.
 */
public interface UserStore {
}
