/*
 * run ignores kind and always hands the work at once to an ActionCallback of the same dialog with
 * action 3.
 */
package unnamed;

/**
 * Runs when the discount dialog's code card has slid away (kind 1): the card is closed and put
 * back at rest for the next time.
 */
public final class DismissAction implements Runnable {
    public final DiscountCodeDialog dialog;
    public final int kind;

    public DismissAction(DiscountCodeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        new ActionCallback(this.dialog, 3).invoke();
    }
}
