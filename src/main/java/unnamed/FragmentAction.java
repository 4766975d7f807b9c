/*
 * invoke chooses its answer by the fragment's runtime type, and kind matters only for the profile
 * form. The two constructors store the same two fields and differ only in argument order.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ir.privitra.app.FillProfileFragment;
import ir.privitra.app.LoginCheckFragment;

/**
 * Small actions of the profile form, the login-code screen and the word study screen:
 * <ul>
 * <li>profile form: 0 the key its calls are registered under, any other kind whether it is still
 * resumed (a late answer is dropped otherwise);</li>
 * <li>login code check: whether it is still started;</li>
 * <li>word study (built with the kind first): the fragment's navigation arguments.</li>
 * </ul>
 */
public final class FragmentAction implements Action {
    public final Object fragment;
    public final int kind;

    public FragmentAction(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The producer of the fragment's arguments. */
    public FragmentAction(int kind, Object fragment) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object target = this.fragment;
        // The type is checked before kind, so a profile form with any kind is answered here.
        if (target instanceof FillProfileFragment) {
            FillProfileFragment fragment = (FillProfileFragment) target;
            if (this.kind == 0) {
                // A hash code of 7 gives "FillProfileFragment-7".
                return "FillProfileFragment-" + fragment.hashCode();
            }
            // Read on each call, so the answer follows the fragment's current resumed field.
            return Boolean.valueOf(fragment.resumed);
        }
        if (target instanceof LoginCheckFragment) {
            return Boolean.valueOf(((LoginCheckFragment) target).subscribed);
        }
        // Any other object must be a Fragment, or the cast throws ClassCastException.
        Bundle arguments = ((Fragment) target).getArguments();
        // A fragment created without arguments fails here with an IllegalStateException that names
        // it.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + target + " has null arguments");
        }
        return arguments;
    }
}
