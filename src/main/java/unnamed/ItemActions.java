/*
 * invoke returns Unit and changes no state, whatever the kind.
 */
package unnamed;

import kotlin.Unit;

/**
 * Actions that need no owner. Kind 9: a change of the hidden-books selection, which needs no
 * further work.
 */
public final class ItemActions implements Action {
    public final int kind;

    public ItemActions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
