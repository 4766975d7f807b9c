/*
 * A static helper that calls run on a SuspendReceiver with a block and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Calls a suspending receiver's block (a reference to receiver.run as a two-argument function). */
public final class NavDirectionsHelper {
    /**
     * The constructor is private, so the class is used only through its static method.
     */
    private NavDirectionsHelper() {
    }

    public static Object execute(SuspendReceiver receiver, QuestionCountListener block, Continuation continuation) {
        // Returns whatever run returns, passed through unchanged.
        return receiver.run(block, continuation);
    }
}
