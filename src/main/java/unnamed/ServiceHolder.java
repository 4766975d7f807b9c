package unnamed;

public final class ServiceHolder {

    /**
     * Static, so every ServiceHolder reads from one shared LazyValue.
     */
    public static final LazyValue lazyService = new LazyValue(new ErrorPolicy(6));
    
    public final ServiceApi service;

    public ServiceHolder() {
        // The cast throws ClassCastException if the value is not a ServiceApi.
        this.service = (ServiceApi)ServiceHolder.lazyService.getValue();
    }
}
