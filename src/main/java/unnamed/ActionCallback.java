/*
 * Runs one of several actions, picked by kind, against the target object. It also carries optional
 * slots (encoder, state, waiter, tracker) that only some kinds use. Every kind except 4 returns
 * Unit; kind 4 returns a String key.
 */
package unnamed;

import kotlin.Unit;

/**
 * A no-argument action bound to an owner and chosen by kind:
 * 1, 2 the discount dialog's products loaded (logged-in, guest): the first visible card is
 * selected; 3 the dialog's code input finished hiding; 4 the dialog's call key (a lazy value);
 * 7 the showcase overlay's details (only the owner is read); 20 MainActivity's update listener.
 */
public final class ActionCallback implements Action {

    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the other constructor with the arguments swapped, so call sites can pass either
     * order.
     */
    public ActionCallback(Object target, int kind) {
        this(kind, target);
    }

    /** When the callback sends events to a backend: the encoder of the event batches. */
    public DataEncoder encoder;

    /** When the callback subscribes to a connection: the state of that connection. */
    public Object state;

    /** When the callback completes a task run elsewhere: the task's result slot. */
    public Object waiter;

    /** Completes the waiter with the task's failure, unless it has completed already. */
    public final void setException(Throwable failure) {
        CompletionWaiter completionWaiter = (CompletionWaiter) this.waiter;
        // compareAndSet succeeds only while the waiter's slot is still null, so only the first
        // result is kept. A later failure, or one after a success, is dropped and complete is not
        // called a second time.
        if (Completion.lock.compareAndSet(completionWaiter, null, new Completion.Failure(failure))) {
            Completion.complete(completionWaiter);
        }
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
            // Logged-in and guest loads take the same step, because only the card choice follows
            // the load.
            case 2:
                ((DiscountCodeDialog) this.target).clickFirstVisibleCard();
                return Unit.INSTANCE;
            case 3: {
                DiscountCodeDialog dialog = (DiscountCodeDialog) this.target;
                // The flag is cleared before refreshUi and updateCancelable run, so both see the
                // dialog out of editing mode.
                dialog.editing = false;
                ProductFragmentBinding views = dialog.binding;
                // The binding is null once the dialog's view is gone, and then only the flag
                // changes.
                if (views != null) {
                    // The card comes back to its resting state for the next time it is opened.
                    views.contentLayout.setAlpha(1f);
                    views.contentLayout.setScaleX(1f);
                    views.contentLayout.setScaleY(1f);
                    views.contentLayout.setTranslationY(0f);
                    dialog.refreshUi();
                    dialog.updateCancelable();
                }
                return Unit.INSTANCE;
            }
            case 4:
                // One key per dialog: its calls are registered and cancelled under it.
                return "DiscountCodeDialog@" + Integer.toHexString(System.identityHashCode(this.target));
            // Any other kind does nothing and returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }

    /** Where it takes a playlist's pathway updates: the tracker of the pathways. */
    public Object tracker;
}
