/*
 * Runnable that does one of two unrelated cleanups, chosen by which constructor built it; the
 * constructor records a mode and packs its five arguments into the shared Object fields, and run
 * casts them back per mode. Mode 0 sets a press flag, runs an action, hides and zero-scales a
 * button view and removes the item view from the adapter's activeAnimators. Mode 1 sends a cleanup
 * request to every other sibling request and cancels up to two pending futures. It then removes
 * the navigator from its manager's active set under the manager's lock and, if the set became
 * empty, reports the manager's stored status.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.view.View;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Future;

public final class CleanupTask implements Runnable {

    public final int mode;

    /**
     * The same five fields hold different objects in each mode, so each constructor's assignments
     * must match the casts in the matching case of run, or run fails with ClassCastException.
     */
    public final Object host;
    public final Object siblings;
    public final Object sibling;
    public final Object pendingFirst;
    public final Object pendingSecond;

    /**
     * Mode 1 layout: host is the navigator, siblings the request collection, sibling the current
     * request, and pendingFirst and pendingSecond two futures that may be null.
     */
    public CleanupTask(Navigator host, Collection siblings, ArgsHolder sibling, Future pendingFirst, Future pendingSecond) {
        this.mode = 1;
        this.host = host;
        this.siblings = siblings;
        this.sibling = sibling;
        this.pendingFirst = pendingFirst;
        this.pendingSecond = pendingSecond;
    }

    /**
     * Mode 0 layout: siblings holds the press flag, sibling the action, pendingFirst the adapter,
     * pendingSecond the button and host the item view.
     */
    public CleanupTask(Ref.BooleanRef pressState, Action action, BookSelectionAdapter adapter, View buttonView, View itemView) {
        this.mode = 0;
        this.siblings = pressState;
        this.sibling = action;
        this.pendingFirst = adapter;
        this.pendingSecond = buttonView;
        this.host = itemView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Ref.BooleanRef pressState = (Ref.BooleanRef) this.siblings;
                pressState.element = true;

                Action action = (Action) this.sibling;
                action.invoke();

                BookSelectionAdapter adapter = (BookSelectionAdapter) this.pendingFirst;
                View buttonView = (View) this.pendingSecond;

                // Any running property animation is cancelled first so it cannot overwrite the
                // zero scale set next.
                buttonView.animate().cancel();
                buttonView.setScaleX(0f);
                buttonView.setVisibility(View.INVISIBLE);

                adapter.activeAnimators.remove((View) this.host);
                return;


            default:
                Collection requests = (Collection) this.siblings;
                ArgsHolder current = (ArgsHolder) this.sibling;

                for (Iterator it = requests.iterator(); it.hasNext(); ) {
                    ArgsHolder request = (ArgsHolder) it.next();
                    // Identity comparison: only the exact current object is skipped, and every
                    // other entry gets the request.
                    if (request != current) {
                        request.view.dispatch(Navigator.CLEANUP_REQUEST);
                    }
                }

                Future enqueue = (Future) this.pendingFirst;
                if (enqueue != null) {
                    // cancel(false) lets a task that has already started finish; a null future
                    // means nothing was scheduled.
                    enqueue.cancel(false);
                }

                Future dispatch = (Future) this.pendingSecond;
                if (dispatch != null) {
                    dispatch.cancel(false);
                }

                Navigator owner = (Navigator) this.host;
                Request2 manager = ((Delegate) owner.delegate.value).requests;
                ErrorStatus pendingStatus = null;

                // The removal and the emptiness check happen together under manager.lock, so no
                // other code holding that lock can change the set between them; the caller that
                // empties it takes the stored status and installs a fresh set.
                synchronized (manager.lock) {
                    ((HashSet) manager.active).remove(owner);
                    if (((HashSet) manager.active).isEmpty()) {
                        pendingStatus = (ErrorStatus) manager.pendingStatus;
                        manager.active = new HashSet();
                    }
                }

                // The handler is called after the lock is released, so report never runs while
                // manager.lock is held.
                if (pendingStatus != null) {
                    ErrorHandler handler = ((Delegate) manager.owner).errorHandler;
                    handler.report(pendingStatus);
                }
        }
    }
}
