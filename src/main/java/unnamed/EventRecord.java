/*
 * An immutable triple; the extras array is stored as passed, not copied, and priority is a plain
 * int with no range check here.
 */
package unnamed;

/** Where an analytics event goes: the backend's name, the upload priority and the backend's extras. */
public final class EventRecord {
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public EventRecord(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
