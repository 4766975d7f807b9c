package unnamed;

import android.os.Bundle;

/** The arguments of a screen: those it was given, or a back stack entry's with their defaults. */
public final class ArgsBundle {
    public final Bundle arguments;
    public final Object entry;
    public final Object defaults;

    public ArgsBundle(Bundle arguments) {
        this.arguments = arguments;
        this.entry = null;
        this.defaults = null;
    }

    public ArgsBundle(NavEntry entry, Object defaults) {
        this.arguments = null;
        this.entry = entry;
        this.defaults = defaults;
    }
}
