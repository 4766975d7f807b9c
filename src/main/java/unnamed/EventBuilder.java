/*
 * Builder and caller share one event object: build hands out instance itself, not a copy, so
 * copyOnWrite must run before each write to keep a built event unchanged.
 */
package unnamed;

/**
 * Builds an EngagementEvent. Fields may be written straight into instance after copyOnWrite,
 * which gives the builder its own copy once an event has been built from it.
 */
public final class EventBuilder {
    public Object instance;
    private boolean built;

    public EventBuilder(EngagementEvent event) {
        this.instance = event;
    }

    /**
     * Clones only when an event was handed out since the last clone, so repeated calls between
     * builds cost nothing.
     */
    public void copyOnWrite() {
        if (this.built) {
            this.instance = ((EngagementEvent) this.instance).clone();
            this.built = false;
        }
    }

    public Object build() {
        // Marks instance as handed out, so the next copyOnWrite detaches the builder from it.
        this.built = true;
        return this.instance;
    }
}
