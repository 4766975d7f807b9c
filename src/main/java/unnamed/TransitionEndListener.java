/*
 * A single callback that receives the view's ViewTransitionState once the exit is over.
 */
package unnamed;

/** Told when a view's exit transition has ended and the view has left its parent. */
public interface TransitionEndListener {
    void onTransitionEnd(ViewTransitionState state);
}
