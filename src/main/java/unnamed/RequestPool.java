package unnamed;

import android.window.OnBackInvokedDispatcher;

import java.util.ArrayDeque;

/**
 * The back-press dispatcher of an activity: its Request callbacks, most recently added last (b),
 * the callback of a back gesture in progress (c), and the fallback run when no callback takes the
 * press. From API 33 back gestures come from the platform's dispatcher (invokedDispatcher).
 */
public final class RequestPool {
    public final Runnable fallback;
    public final ArrayDeque<Request> b = new ArrayDeque<>();
    public Request c;
    public OnBackInvokedDispatcher invokedDispatcher;

    public RequestPool(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Sets the platform dispatcher (API 33 and up) the back gestures come from. */
    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) {
        this.invokedDispatcher = dispatcher;
    }
}
