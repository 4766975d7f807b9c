/*
 * Provider3 that, on each get, pulls from eight providers in a fixed order and packs the results
 * into a new ProviderBundle. Each call builds a fresh bundle; whether the stores inside are shared
 * depends on the providers. Each cast throws ClassCastException if a provider returns the wrong
 * type.
 */
package unnamed;

public final class ProviderFactory implements Provider3 {
    public final Factory sessionProvider;
    public final LazyFactory userProvider;
    public final Factory configProvider;
    public final Factory clockProvider;
    public final Factory tokenProvider;
    public final LazyFactory storeProvider;
    public final Provider3 loggerProvider;
    public final ContextProvider contextProvider;

    public ProviderFactory(Factory sessionProvider, LazyFactory userProvider, Factory configProvider, Factory clockProvider, Factory tokenProvider, LazyFactory storeProvider, Provider3 loggerProvider, ContextProvider contextProvider) {
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.tokenProvider = tokenProvider;
        this.storeProvider = storeProvider;
        this.loggerProvider = loggerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        SessionStore sessionStore = (SessionStore) this.sessionProvider.get();
        UserStore userStore = (UserStore) this.userProvider.get();
        ConfigStore configStore = (ConfigStore) this.configProvider.get();
        Clock clockSource = (Clock) this.clockProvider.get();
        // tokenProvider is called, but its result is not stored. The bundle's TokenStore comes
        // from storeProvider on the next line instead.
        this.tokenProvider.get();
        TokenStore tokenStore = (TokenStore) this.storeProvider.get();
        LogSink logSink = (LogSink) this.loggerProvider.get();
        AppContext appContext = (AppContext) this.contextProvider.get();
        // The bundle has no tokenProvider entry; seven fields are set from the seven kept results.
        ProviderBundle providerBundle = new ProviderBundle();
        providerBundle.sessionStore = sessionStore;
        providerBundle.userStore = userStore;
        providerBundle.configStore = configStore;
        providerBundle.clockSource = clockSource;
        providerBundle.tokenStore = tokenStore;
        providerBundle.logSink = logSink;
        providerBundle.appContext = appContext;
        return providerBundle;
    }
}
