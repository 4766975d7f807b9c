/*
 * Built one of two ways. From a plain Bundle, entry and defaults stay null. From a navigation back
 * stack entry, the entry's arguments fill arguments, and the entry is kept alongside the defaults.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;

/**
 * The arguments of a screen: those it was given, or a back stack entry's with their defaults (the
 * destination's declared arguments, by name).
 */
public final class ArgsBundle {
    public final Bundle arguments;
    public final Object entry;
    public final Object defaults;

    public ArgsBundle(Bundle arguments) {
        this.arguments = arguments;
        this.entry = null;
        this.defaults = null;
    }

    public ArgsBundle(NavBackStackEntry entry, Object defaults) {
        this.arguments = entry.getArguments();
        this.entry = entry;
        this.defaults = defaults;
    }
}
