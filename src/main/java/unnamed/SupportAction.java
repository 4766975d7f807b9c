/*
 * An Action bound to a SupportFragment, whose kind picks one of two jobs when invoked.
 */
package unnamed;

import ir.privitra.app.SupportFragment;

/**
 * kind 0 yields the fragment's request key; kind 1 runs when the message request has finished and
 * clears the loading flag.
 */
public final class SupportAction implements Action {
    public final SupportFragment fragment;
    public final int kind;

    public SupportAction(SupportFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The key includes the fragment's hashCode, so different fragment instances
                // usually get different keys, for example "SupportFragment-12345".
                return "SupportFragment-" + this.fragment.hashCode();
            default:
                // Every kind other than 0 takes this branch. It returns Unit, as a Kotlin function
                // with no result does.
                this.fragment.isLoading = false;
                return kotlin.Unit.INSTANCE;
        }
    }
}
