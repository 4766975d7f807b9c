/*
 * A result holder that carries a Throwable, passing Integer.MAX_VALUE to its base.
 */
package unnamed;

public final class ErrorEvent extends ResultHolder {
    public final Throwable error;

    public ErrorEvent(final Throwable error) {
        super(Integer.MAX_VALUE);
        this.error = error;
    }
}
