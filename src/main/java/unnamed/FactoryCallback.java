/*
 * invoke ignores both its argument and kind and always returns Kotlin's Unit, so using it as a
 * callback has no effect.
 */
package unnamed;

import kotlin.Unit;

/**
 * A one-argument callback chosen by kind; kind 27 is a task list's row callback when the screen
 * gives none, and does nothing.
 */
public final class FactoryCallback implements QuestionCountListener {
    public final int kind;

    public FactoryCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return Unit.INSTANCE;
    }
}
