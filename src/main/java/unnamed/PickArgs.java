/*
 * Plain holder typed as Object throughout, so any values, including null, are accepted without
 * checks.
 */
package unnamed;

/** What a picker knows of the call it picks for: the method called, its headers and options. */
public final class PickArgs {
    public final Object method;
    public final Object headers;
    public final Object callOptions;

    public PickArgs(Object method, Object headers, Object callOptions) {
        this.method = method;
        this.headers = headers;
        this.callOptions = callOptions;
    }
}
