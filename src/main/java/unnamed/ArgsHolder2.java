/*
 * Wraps navigation arguments in an ArgsBundle, built either from a non-null Bundle or from a
 * back-stack entry together with its destination's declared arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;

import java.util.Objects;

public final class ArgsHolder2 {
    public final ArgsBundle bundle;

    public ArgsHolder2(Bundle arguments) {
        Objects.requireNonNull(arguments);
        arguments.setClassLoader(ArgsHolder2.class.getClassLoader());
        this.bundle = new ArgsBundle(arguments);
    }

    public ArgsHolder2(NavBackStackEntry navEntry) {
        this.bundle = new ArgsBundle(navEntry, navEntry.getDestination().getArguments());
    }
}
