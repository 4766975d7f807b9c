/*
 * Reports how one in-app message was dismissed to the listener given at construction, at most once
 * per instance. The dismissed flag is the only state: the first i() call sets it, logs the
 * dismissal type and passes that type to the listener, and every later call returns at once.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * The callbacks of one shown in-app message. i() reports its dismissal, once: a second report of
 * the same message is ignored.
 */
public final class DisplayCallbacksImpl implements DisplayCallbacks {
    public final Consumer<InAppMessagingDismissType> dismissListener;
    /**
     * False until the first i() call, and never reset afterwards.
     */
    public boolean dismissed;

    public DisplayCallbacksImpl(Consumer<InAppMessagingDismissType> dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** The message was dismissed in the given way. */
    public final void i(InAppMessagingDismissType type) {
        if (this.dismissed) {
            return;
        }
        // The flag is set before the listener runs, so a dismissal reported again from inside the
        // listener is also dropped.
        this.dismissed = true;
        ViewUtils.logInfo("Attempting to record: message dismissal (" + type + ")");
        this.dismissListener.accept(type);
    }
}
