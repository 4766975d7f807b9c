/*
 * Holds an integer kind, fixed at construction. Nothing in this class reads it.
 */
package unnamed;

/** The built-in fetcher factory of one data kind (kind picks it). */
public final class BasicFetcher {
    public final int kind;

    public BasicFetcher(int kind) {
        this.kind = kind;
    }
}
