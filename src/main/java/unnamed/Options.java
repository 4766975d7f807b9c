package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Options of a request: for an image load, option values by option (values); for a call, the
 * executor its callbacks run on (null for the caller's default). Equal when the values are equal.
 */
public final class Options {
    public final HashMap values = new HashMap();
    public Executor executor;

    @Override
    public boolean equals(Object other) {
        return other instanceof Options && this.values.equals(((Options) other).values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
