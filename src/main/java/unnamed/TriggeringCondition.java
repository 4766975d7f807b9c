/*
 * Immutable at both levels: the condition wraps one EventInfo and EventInfo wraps one name. Each
 * is set in its constructor and exposed only through a getter; neither rejects null.
 */
package unnamed;

/** When a campaign's message is shown: on an analytics event, by its name. */
public final class TriggeringCondition {

    /** An analytics event, by name. */
    public static final class EventInfo {
        private final String name;

        public EventInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    private final EventInfo event;

    public TriggeringCondition(EventInfo event) {
        this.event = event;
    }

    public EventInfo getEvent() {
        return this.event;
    }
}
