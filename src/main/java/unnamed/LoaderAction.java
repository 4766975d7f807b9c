/*
 * Whatever the kind, invoke does nothing and returns Unit.INSTANCE, so the kind only tells
 * instances apart.
 */
package unnamed;

import kotlin.Unit;

/**
 * An action chosen by kind; kind 18 is a list's "load more" when the list has nothing more to
 * load, and does nothing.
 */
public final class LoaderAction implements Action {
    public final int kind;

    public LoaderAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
