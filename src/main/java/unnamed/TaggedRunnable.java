/*
 * Clicks a binding's action button when the runnable is run after being posted.
 */
package unnamed;

import ir.privitra.app.DarslogFragment;

/**
 * Posted once the planning product has loaded when it was asked for to be bought (kind 15): its
 * action button is clicked, which opens the purchase.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final DarslogFragment fragment;
    public final AccessBinding binding;

    public TaggedRunnable(int kind, DarslogFragment fragment, AccessBinding binding) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void run() {
        // The bindings are compared by identity: if the fragment has since got a new binding or
        // lost its old one, the post is stale and nothing is clicked.
        if (this.fragment.accessBinding == this.binding) {
            this.binding.refreshButton.performClick();
        }
    }
}
