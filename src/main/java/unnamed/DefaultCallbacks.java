/*
 * A two-argument callback whose invoke ignores both arguments and returns Unit for every kind.
 * kind is only stored.
 */
package unnamed;

import kotlin.Unit;

/**
 * Callbacks that do nothing, used until a real one is set. Kind 5 is the hidden-books dialog's
 * report callback.
 */
public final class DefaultCallbacks implements bf1 {
    public final int kind;

    public DefaultCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object state) {
        return Unit.INSTANCE;
    }
}
