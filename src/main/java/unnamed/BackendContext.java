/*
 * Fields are set once. The extras array is kept as given, not copied, so a later change by the
 * caller shows through.
 */
package unnamed;

/**
 * Where an event goes: the backend by name, its extras (may be null) and the priority.
 */
public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public BackendContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
