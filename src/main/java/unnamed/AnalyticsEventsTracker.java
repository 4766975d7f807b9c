/*
 * Keeps the analytics handle through which event names are registered; the handle is fixed at
 * construction.
 */
package unnamed;

import java.util.Set;

/** Registers with analytics the events that trigger campaigns, so the app hears of them. */
public final class AnalyticsEventsTracker {

    /** The analytics connector's handle for the events it reports. */
    public interface EventHandle {
        void registerEventNames(Set<String> names);
    }

    public final EventHandle eventHandle;

    public AnalyticsEventsTracker(EventHandle eventHandle) {
        this.eventHandle = eventHandle;
    }
}
