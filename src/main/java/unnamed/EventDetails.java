/*
 * An immutable one-field message that carries the picker untyped, exactly as it was given.
 */
package unnamed;

/**
 * What a load balancer reports with a new connectivity state: the picker that chooses a
 * subchannel for each call from now on.
 */
public final class EventDetails {
    public final Object picker;

    public EventDetails(Object picker) {
        this.picker = picker;
    }
}
