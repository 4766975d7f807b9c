/*
 * Each constant carries its sent number, fixed by the constructor argument as 0, 1 or 2.
 */
package unnamed;

/** What a user did with an in-app message, with the number the event is sent with. */
public enum EventType {
    UNKNOWN_EVENT_TYPE(0),
    IMPRESSION_EVENT_TYPE(1),
    CLICK_EVENT_TYPE(2);

    public final int number;

    EventType(int number) {
        this.number = number;
    }
}
