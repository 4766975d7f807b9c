/*
 * An immutable value type: the constants are shared instances, and the copy methods each change
 * one field and keep the other two. Chaining withDescription and then withCause therefore keeps
 * both the description and the cause.
 */
package unnamed;

/**
 * The status a call ends with: its code, an optional description and an optional cause. Statuses
 * are immutable; withDescription and withCause give changed copies. {@link #DEFAULT} is the status
 * of a call whose deadline passed (code 4).
 */
public final class ErrorStatus {
    public static final ErrorStatus OK = new ErrorStatus(new StatusCode(0), null, null);
    /**
     * A status made by the copy methods is a new object, so compare statuses by code.value, as
     * isOk does, not against these constants by identity.
     */
    public static final ErrorStatus DEFAULT = new ErrorStatus(new StatusCode(4), null, null);
    public static final ErrorStatus INTERNAL = new ErrorStatus(new StatusCode(13), null, null);
    public static final ErrorStatus unavailable = new ErrorStatus(new StatusCode(14), null, null);

    public final StatusCode code;
    public final String description;
    public final Throwable cause;

    public ErrorStatus(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public ErrorStatus withDescription(String description) {
        return new ErrorStatus(this.code, description, this.cause);
    }

    public ErrorStatus withCause(Throwable cause) {
        return new ErrorStatus(this.code, this.description, cause);
    }

    /** Code 0 is the only OK code. */
    public boolean isOk() {
        return this.code.value == 0;
    }

    /** Same as isOk. */
    public boolean isSuccess() {
        return isOk();
    }

    @Override
    public String toString() {
        // A null description or cause prints as "null", for example Status{code=4,
        // description=null, cause=null}.
        return "Status{code=" + this.code.value + ", description=" + this.description + ", cause=" + this.cause + "}";
    }
}
