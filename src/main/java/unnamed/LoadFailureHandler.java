/*
 * An Action whose invoke answers a Boolean read from the fragment at each call, so the answer can
 * change between calls.
 */
package unnamed;

import ir.privitra.app.WeeklyPlanningFragment;

/**
 * Tells a weekly-planning answer whether it may still be delivered: only while the view lives and
 * no newer load has started since the one with this token. The kind names the request (0 today,
 * 1 week report, 2 planning days).
 */
public final class LoadFailureHandler implements Action {

    public final WeeklyPlanningFragment fragment;
    public final long token;
    public final int kind;

    public LoadFailureHandler(WeeklyPlanningFragment fragment, long token, int kind) {
        this.fragment = fragment;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Both must hold. For example, token 4 gives false once the fragment's requestToken has
        // moved to 5, and any token gives false once isViewActive is false.
        return fragment.isViewActive && fragment.requestToken == token;
    }

    public boolean isCurrent() {
        // Unboxes the Boolean from invoke for callers that want a primitive.
        return (Boolean) invoke();
    }
}
