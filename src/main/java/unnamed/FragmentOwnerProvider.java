/*
 * Reads the fragment's arguments lazily, at each call, and refuses to return null.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the fragment's arguments to a navigation-arguments lazy (kind 0).
 */
public final class FragmentOwnerProvider implements Function0<Bundle> {
    public final int kind;
    public final Fragment fragment;

    public FragmentOwnerProvider(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment with no arguments fails here rather than later, with a message naming the
        // fragment. kind is never consulted.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
