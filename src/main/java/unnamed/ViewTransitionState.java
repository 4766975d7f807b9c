/*
 * Pairs a view's running transition with its owner, whose stored listener object is the one told
 * when the transition ends.
 */
package unnamed;

/** One view's running transition, and the owner whose listener hears when it ends. */
public final class ViewTransitionState {
    public final Owner owner;

    public ViewTransitionState(Owner owner) {
        this.owner = owner;
    }

    /** The transition's owner: its listener is a TransitionEndListener. */
    public static final class Owner {
        public final Object listener;

        public Owner(Object listener) {
            this.listener = listener;
        }
    }
}
