/*
 * Changes go through a ProviderBundle: toBuilder copies the executor and a fresh map of the values
 * into it, and the builder constructor copies them back into a new map, so withOption yields a new
 * Options and leaves this one unchanged.
 */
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

    public Options() {
    }

    /** Options made from a builder: its executor and option values. */
    public Options(ProviderBundle builder) {
        this.executor = builder.executor;
        // A builder whose optionValues is null gives empty values instead of failing.
        if (builder.optionValues != null) {
            this.values.putAll(builder.optionValues);
        }
    }

    /** A builder holding these options, to change and build again. */
    public static ProviderBundle toBuilder(Options options) {
        ProviderBundle builder = new ProviderBundle();
        builder.executor = options.executor;
        builder.optionValues = new HashMap(options.values);
        return builder;
    }

    /** A copy of these options with the option set to value. */
    public Options withOption(Object key, Object value) {
        // toBuilder always makes a new map, so the put below cannot reach this instance's values.
        ProviderBundle builder = toBuilder(this);
        builder.optionValues.put(key, value);
        return new Options(builder);
    }

    @Override
    public boolean equals(Object other) {
        // executor is left out of equals and hashCode, so two Options that differ only in executor
        // compare equal.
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
