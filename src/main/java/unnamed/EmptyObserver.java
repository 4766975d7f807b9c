/*
 * Completes silently and forwards any error to NavItemMatcher.onError, so a failure is never
 * dropped without a trace.
 */
package unnamed;

/**
 * An observer that wants nothing from the work it starts: completion is ignored, and an error,
 * which nobody handles, goes to the global error hook.
 */
public final class EmptyObserver implements CompletionObserver {
    public final int kind;

    public EmptyObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        NavItemMatcher.onError(error);
    }
}
