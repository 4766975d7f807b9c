/*
 * Gives the app's screens a smaller lifecycle surface. The framework's three-argument onCreateView
 * and onCreateAnimation pass on to two-argument overloads that subclasses override, and the view
 * that comes back is kept in rootView until onDestroyView clears it. onAttach records the parent
 * fragment only when that parent is itself a BaseFragment, so a nested screen can reach its
 * enclosing screen. fragmentManagerHost is only read here, and requireManager throws while it is
 * null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens. Subclasses build their view in the two-argument onCreateView;
 * the created view stays in rootView until the view is destroyed.
 */
public class BaseFragment extends Fragment {
    /** The view made by onCreateView, null while the fragment has no view. */
    public View rootView;

    /** The enclosing fragment when it is one of the app's screens, else null. */
    public BaseFragment parentFragment;

    /**
     * The owner of the view's saved state and the state kept for it until the view is restored
     * (TaskRunnable kind 26 restores it and clears it).
     */
    public FragmentViewOwner viewOwner;
    public Bundle savedViewState;

    /**
     * The default builds no view. A subclass that doesn't override this gets a fragment without
     * UI, and rootView stays null.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result is stored before it is returned, so getContentView hands out this same view
        // until onDestroyView clears it.
        rootView = onCreateView(inflater, container);
        return rootView;
    }

    /** Animation for a transition; nextAnim is the animation resource the transaction names. */
    public Animation onCreateAnimation(int nextAnim, boolean enter) {
        return null;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // transit is dropped, so only the resource id and the enter flag reach subclasses. The
        // default null means no custom animation.
        return onCreateAnimation(nextAnim, enter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // This is worked out again on every attach, so a fragment later re-added at top level or
        // under a plain Fragment gets null.
        parentFragment = parent instanceof BaseFragment ? (BaseFragment) parent : null;
    }

    /** The context of the activity the screen is attached to; the screen must be attached. */
    public final Context hostContext() {
        return requireContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is cleared after super so the fragment doesn't keep the destroyed view tree.
        // From here until the next onCreateView, getContentView returns null.
        rootView = null;
    }

    /** The context of the host activity; throws when the fragment is not attached. */
    public final Context S() {
        // Same result as hostContext, since both call requireContext.
        return requireContext();
    }

    /** The view made by onCreateView (the screen's content), null while there is none. */
    public View getContentView() {
        return rootView;
    }

    /** Shows the screen's data again; screens that can reload override this. */
    public void refreshContent() {
    }

    /** The fragment manager that holds the fragment, as its lifecycle callbacks know it; null while none does. */
    public FragmentManagerHost fragmentManagerHost;

    /** The fragment manager that holds the fragment; throws when the fragment is in none. */
    public final FragmentManagerHost requireManager() {
        // The message includes the fragment's toString, which names the screen that was used
        // outside a manager.
        if (fragmentManagerHost == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManagerHost;
    }
}
