package unnamed;

import okhttp3.OkHttpClient;

public final class ServiceHolder {

    /**
     * Static, so every ServiceHolder reads from one shared LazyValue.
     */
    public static final LazyValue lazyService = new LazyValue(new ErrorPolicy(6));
    
    public final OkHttpClient service;

    public ServiceHolder() {
        // The cast throws ClassCastException if the value is not an OkHttpClient.
        this.service = (OkHttpClient)ServiceHolder.lazyService.getValue();
    }
}
