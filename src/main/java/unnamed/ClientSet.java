/*
 * An insertion-ordered LinkedHashSet of untyped clients, tagged with a kind code fixed at
 * construction.
 */
package unnamed;

import java.util.LinkedHashSet;

/** A small set of API clients (kind 0: the clients waiting for a connection). */
public final class ClientSet extends LinkedHashSet<Object> {
    public final int kind;

    public ClientSet(int kind) {
        super();
        this.kind = kind;
    }
}
