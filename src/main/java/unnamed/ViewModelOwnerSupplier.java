/*
 * Hands a fragment's argument bundle to whoever invokes it, reading the arguments afresh from the
 * fragment on each call.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fragment's navigation arguments to a NavArgsLazy (kind 3, the only kind the code
 * builds). A fragment opened without arguments is an error, as with navArgs().
 */
public final class ViewModelOwnerSupplier implements Function0<Bundle> {
    public final int kind;
    public final Fragment fragment;

    public ViewModelOwnerSupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        // This throws instead of returning null, so a missing bundle fails where the arguments are
        // first read.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
