/*
 * Keeps kind and owner fixed from construction and offers empty activate and deactivate hooks. A
 * set of in-use objects makes those hooks fire only when the count goes from none to some and
 * back.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Base of the small objects that are switched on and off by their owner (activate, deactivate) or
 * that carry one owner object; kind tells the subclasses' roles apart.
 */
public class AppConfig {
    public final int kind;
    public final Object owner;

    public AppConfig(int kind) {
        this(kind, null);
    }

    public AppConfig(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Called when the owner becomes active; does nothing by default. */
    public void activate() {
    }

    /** Called when the owner stops being active; does nothing by default. */
    public void deactivate() {
    }

    /**
     * As the in-use state of a channel or subchannel: the objects (transports, calls) in use now.
     * activate runs when the first comes into use, deactivate when the last goes out of use.
     */
    public final Set<Object> inUseObjects = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * before is the size prior to the change. Duplicate adds and removals of absent objects change
     * nothing. Trace: add A at size 0 activates, add B at size 1 does nothing, remove A at size 2
     * does nothing, remove B at size 1 deactivates. Matching is by identity, so two equal but
     * distinct objects count twice.
     */
    public final void onChanged(Object object, boolean inUse) {
        int before = this.inUseObjects.size();
        if (inUse) {
            if (this.inUseObjects.add(object) && before == 0) {
                activate();
            }
        } else if (this.inUseObjects.remove(object) && before == 1) {
            deactivate();
        }
    }
}
