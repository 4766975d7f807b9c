/*
 * A weak reference to a CachedResource, registered with a reference queue, that keeps its key and
 * cacheable flag available after the resource is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class CacheEntryRef extends WeakReference<CachedResource<?>> {
    public final Key key;
    public final boolean cacheable;
    public PreparableResource callback;

    public CacheEntryRef(
            Key key, CachedResource<?> res, ReferenceQueue<? super CachedResource<?>> q) {
        super(res, q);
        java.util.Objects.requireNonNull(key, "Argument must not be null");
        this.key = key;
        // The flag is copied now, while the referent is still reachable.
        this.cacheable = res.cacheable;
        this.callback = null;
    }
}
