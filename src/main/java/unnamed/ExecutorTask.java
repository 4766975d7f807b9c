/*
 * One Runnable class serves unrelated posted jobs. kind picks the branch in run, and first and
 * second must have the types that branch casts them to.
 */
package unnamed;

/**
 * A small task chosen by kind: 0 and 1 hand a call's error or result to the listener behind an
 * ExecutorCallbackAdapter, on the adapter's executor; 5 shows a push message inside the app
 * (title, text; the flag marks an error, shown in red); 16 tells a connection helper that its
 * fragment has already started.
 */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * The three-argument form leaves flag false, which kind 5 reads as a normal, non-error
     * message.
     */
    public ExecutorTask(int kind, Object first, Object second) {
        this(kind, first, second, false);
    }

    public ExecutorTask(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // The listener behind the adapter is its channel's active balancer helper; in idle
                // mode the channel has none and the error is dropped.
                Object helper = ((ExecutorCallbackAdapter) this.first).callback.delegate.activeHelper;
                if (helper instanceof ComponentBase) {
                    ((ComponentBase) helper).onError((ErrorStatus) this.second);
                }
                return;
            }
            // The same lookup as kind 0, but the helper gets the result through onSuccess instead
            // of the error through onError.
            case 1: {
                Object helper = ((ExecutorCallbackAdapter) this.first).callback.delegate.activeHelper;
                if (helper instanceof ComponentBase) {
                    ((ComponentBase) helper).onSuccess((ResultValue) this.second);
                }
                return;
            }
            case 5:
                // The flag picks the first argument, -65536 or 0; the title comes from first and
                // the text from second.
                AppContainer.showMessage(this.flag ? -65536 : 0, 24, (String) this.first, (String) this.second);
                return;
            // Every kind other than 0, 1 and 5 lands here, so such a task must carry a
            // LifecycleStore in first and a ConnectionlessHelper in second.
            default:
                LifecycleStore store = (LifecycleStore) this.first;
                ConnectionlessHelper helper = (ConnectionlessHelper) this.second;
                // A started (but not yet stopped) fragment lets the helper register its clients.
                if (store.started >= 2 && store.started < 4) {
                    helper.checkPendingClients();
                }
                return;
        }
    }
}
