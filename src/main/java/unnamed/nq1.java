/*
 * A mutable builder whose fields callers set directly before handing it to the loader.
 */
package unnamed;

import android.content.Context;

/**
 * An image request as it is built: c the data to load (a File, or an address), d the view to show
 * it in, e the transition that shows it, h_2 whether the caches may be used, j the drawable shown
 * when loading fails (0 for none). k, l and m are the request's listener and its two memory-cache
 * keys; null leaves them unset. a() gives the finished request.
 */
public final class nq1 {
    public final Context context;
    public Object c;
    public tq1 d;
    public tc0 e;
    /**
     * The default is ENABLED, so a request uses both caches unless told otherwise.
     */
    public zs h_2 = zs.ENABLED;
    public int j;
    public Object k;
    public Object l;
    public Object m;

    public nq1(Context context) {
        this.context = context;
    }

    public nq1 a() {
        // a returns the same object, so later field changes also affect the request that was
        // already returned.
        return this;
    }
}
