/*
 * Wraps an int code; CANCELLED is one shared instance with the value 1.
 */
package unnamed;

/**
 * A status code by number. CANCELLED is code 1.
 */
public final class StatusCode {
    public static final StatusCode CANCELLED = new StatusCode(1);

    public final int value;

    public StatusCode(int value) {
        this.value = value;
    }
}
