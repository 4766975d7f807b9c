/*
 * Handles a handler message by walking the dispatcher's listener holders once. Each holder's
 * pending flag is cleared before notifying, so a holder reports at most once per round.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The handler callback of an event dispatcher (kind 0): once a round of events has been sent,
 * each listener that got events in it is told that the round finished, with the flags of the
 * events it got. A newer round waiting in the handler ends this one early.
 */
public final class DispatchCallback implements Handler.Callback {
    public final int kind;
    public final EventDispatcher dispatcher;

    public DispatchCallback(int kind, EventDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(Message message) {
        EventDispatcher owner = this.dispatcher;
        for (EventDispatcher.Holder holder : (CopyOnWriteArraySet<EventDispatcher.Holder>) owner.listeners) {
            // Released holders are skipped. With no listener set, the flag is still cleared.
            if (!holder.released && holder.pending) {
                holder.pending = false;
                if (owner.listener != null) {
                    owner.listener.onIterationFinished(holder.target, holder.flags.build());
                }
            }
            // The check runs after each holder, so a message 1 already queued on the clock's
            // handler stops the loop and the remaining holders stay pending.
            if (owner.clock != null && owner.clock.handler.hasMessages(1)) {
                break;
            }
        }
        // Returning true marks the message as handled.
        return true;
    }
}
