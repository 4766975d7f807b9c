/*
 * Holds one deferred step as four untyped fields and, when run, casts them according to the kind
 * fixed at construction; arguments that do not match the kind fail with ClassCastException only at
 * run time.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashSet;

/**
 * A deferred run, by kind. 4: an event queued by an EventDispatcher (source: the snapshot of its
 * listener holders, index: the event flag, -1 for none; target: the ListenerEvent) is sent to
 * every holder not yet released. 5: the end of a collapse animation of a PurchaseAdapter row
 * (source: the adapter, index: the book id, target: the actions container), which hides the
 * container unless the row was expanded again meanwhile.
 */
public final class QueuedEvent implements Runnable {
    public final Object source;
    public final int index;
    public final Object target;
    public final int kind;

    public QueuedEvent(Object source, int index, Object target, int kind) {
        this.source = source;
        this.index = index;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 5) {
            PurchaseAdapter adapter = (PurchaseAdapter) this.source;
            // Boxing the id lets contains compare against the set's Integer elements.
            if (!((LinkedHashSet) adapter.selectedIds).contains(Integer.valueOf(this.index))) {
                ((View) this.target).setVisibility(View.GONE);
            }
            return;
        }
        // Every kind other than 5 takes this path, not only 4.
        ListenerEvent event = (ListenerEvent) this.target;
        for (Object element : (Iterable) this.source) {
            EventDispatcher.Holder holder = (EventDispatcher.Holder) element;
            if (holder.released) {
                continue;
            }
            // The flag is recorded on the holder before the event reaches its target; -1 adds
            // nothing.
            if (this.index != -1) {
                holder.flags.add(this.index);
            }
            // pending is set even when no flag was added, and always before the event is invoked.
            holder.pending = true;
            event.invoke(holder.target);
        }
    }
}
