package unnamed;

/**
 * The in-app messaging store of the impressions (messages already shown) that message callbacks are built with; it is only
 * passed along (ProviderFactory, SuspendRepository), no member of it is read here.
 */
public interface SessionStore {
}
