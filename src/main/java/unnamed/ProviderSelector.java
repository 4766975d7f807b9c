/*
 * Supplies an object on each `get()` call, chosen by `selector`. Selectors 0, 1 and 2 all pass
 * `source`, as a Class, together with `dependency` to `Injector.create`. Any other selector treats
 * `source` as an `Encoder2` and wraps its config and `dependency` in a new `ServiceProvider`.
 */
package unnamed;

public final class ProviderSelector implements DependencyProvider {
    public final int selector;
    public final Object source;
    public final Dependency dependency;

    /**
     * `source` must be a Class for selectors 0 to 2 and an `Encoder2` otherwise, or the cast in
     * `get` throws ClassCastException.
     */
    public ProviderSelector(Object obj, AppContext appContext, int i) {
        this.selector = i;
        this.source = obj;
        this.dependency = appContext;
    }

    @Override
    public final Object get() {
        Object injected;
        switch (this.selector) {
            case 0:
                injected = Injector.create((Class) this.source, this.dependency);
                return injected;
            case 1:
                injected = Injector.create((Class) this.source, this.dependency);
                return injected;
            case 2:
                injected = Injector.create((Class) this.source, this.dependency);
                return injected;
            default:
                Encoder2 encoder2 = (Encoder2) this.source;
                injected = new ServiceProvider(this.dependency, (Config) encoder2.config);
                return injected;
        }
    }
}
