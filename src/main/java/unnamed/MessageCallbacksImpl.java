/*
 * Wraps a dismissal listener so that it fires at most once per instance: the first
 * messageDismissed logs the type and forwards it, and later calls return at once.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * The callbacks of one shown in-app message. messageDismissed reports its dismissal once: a
 * second report for the same message is ignored.
 */
public final class MessageCallbacksImpl implements MessageCallbacks {
    public final Consumer<DismissType> dismissListener;
    /**
     * Starts false and is only ever set to true.
     */
    public boolean dismissed;

    public MessageCallbacksImpl(Consumer<DismissType> dismissListener) {
        this.dismissListener = dismissListener;
    }

    public final void messageDismissed(DismissType type) {
        if (this.dismissed) {
            return;
        }
        // The flag is set before logging and before the listener runs, so a listener that throws
        // or calls back in still leaves the dismissal counted and unsent a second time.
        this.dismissed = true;
        ViewUtils.logInfo("Attempting to record: message dismissal (" + type + ")");
        this.dismissListener.accept(type);
    }
}
