/*
 * Wraps a HostComponent and forwards getName and newCall to the object in its wrapped field,
 * adding no behavior of its own. Each construction also registers a CleanupReference for the new
 * wrapper against the static referenceQueue and referenceMap, which every instance shares.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class ForwardingCache extends AbstractBaseFragment {
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();
    public static final ConcurrentHashMap referenceMap = new ConcurrentHashMap();
    public static final Logger logger = Logger.getLogger(ForwardingCache.class.getName());
    public final HostComponent delegate;

    public ForwardingCache(HostComponent hostComponent) {
        delegate = hostComponent;
        // Created for its side effects on the shared reference queue and map.
        new CleanupReference(this, hostComponent, referenceQueue, referenceMap);
    }

    @Override
    public String getName() {
        return delegate.wrapped.getName();
    }

    @Override
    public Response newCall(Request2 methodDescriptor, Options callOptions) {
        return delegate.wrapped.newCall(methodDescriptor, callOptions);
    }

    @Override
    public String toString()  {
        // Prints the class name with the delegate labelled "delegate".
        of rstringHelper = ViewUtils2.typeNameOf(this);
        rstringHelper.add(delegate, "delegate");
        return rstringHelper.toString();
    }
}
