/*
 * Makes its connection lazily, through the supplier, when connect is called.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * A connection made on demand: callback makes it (connect()), connection is null until then.
 */
public final class ConnectionState {
    public Supplier<Object> callback;
    public Object connection;

    public final void connect() {
        // callback must be set first, and each call replaces the previous connection with a
        // freshly supplied one.
        this.connection = this.callback.get();
    }
}
