/*
 * Wraps the new-study screen as a no-argument callback whose answer depends on kind.
 */
package unnamed;

import ir.privitra.app.NewStudyFragment;

/**
 * Actions of the new-study screen, chosen by kind: 0 gives the key its calls are registered
 * under; 1 tells whether the screen is still resumed, so a late answer is dropped.
 */
public final class FragmentFunction implements Action {
    public final NewStudyFragment fragment;
    public final int kind;

    public FragmentFunction(NewStudyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "NewStudyFragment-" + fragment.hashCode();
            // Any kind other than 0 reads the resumed flag at call time, boxed as a Boolean.
            default:
                return fragment.resumed;
        }
    }
}
