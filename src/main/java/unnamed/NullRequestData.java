/*
 * The private constructor keeps INSTANCE the only instance, so callers can compare it by identity.
 */
package unnamed;

/** The data of an image request that was given none. */
public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    private NullRequestData() {
    }

    @Override
    public String toString() {
        return "NullRequestData";
    }
}
