package unnamed;

/** Checks the number of items a subscriber asks for: it must be positive. */
public final class RequestValidator {
    private RequestValidator() {
    }

    public static boolean isValid(long n) {
        if (n <= 0) {
            ViewUtils.logInfo("n > 0 required but it was " + n);
            return false;
        }
        return true;
    }
}
