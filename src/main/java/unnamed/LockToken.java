/*
 * Holds nothing but kind; synchronizing on it relies on its identity.
 */
package unnamed;

/** An object used only as a monitor, told apart by kind. */
public final class LockToken {
    public final int kind;

    public LockToken(int kind) {
        this.kind = kind;
    }
}
