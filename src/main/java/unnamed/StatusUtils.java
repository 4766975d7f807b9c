/*
 * Holds a single static helper that turns unsuitable control-plane statuses into INTERNAL.
 */
package unnamed;

/**
 * Status helpers of calls.
 */
public final class StatusUtils {
    private StatusUtils() {
    }

    /**
     * A status from the control plane that a call must not end with (invalid argument, not
     * found, already exists, failed precondition, aborted, out of range, data loss) becomes
     * INTERNAL, naming the original code; any other status is kept.
     */
    public static ErrorStatus sanitize(ErrorStatus status) {
        int code = status.code.value;
        // For example, code 5 with the description "gone" becomes INTERNAL, with a description
        // ending in "5 gone" and the original cause kept.
        if (code == 3 || code == 5 || code == 6 || code == 9 || code == 10 || code == 11 || code == 15) {
            return ErrorStatus.INTERNAL.withDescription("Inappropriate status code from control plane: "
                    + code + " " + status.description).withCause(status.cause);
        }
        return status;
    }
}
