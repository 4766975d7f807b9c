/*
 * Holds one payment row's binding and a single DeferredAction built from 0 and this holder;
 * resetCopyState and hideRunnable are the same object, so removing either from a queue removes
 * both.
 */
package unnamed;

import com.google.android.material.card.MaterialCardView;

/**
 * A payment row. After its code is copied the row shows a "copied" label in place of the copy
 * button; resetCopyState swaps them back, and the adapter drops it when the row is recycled.
 */
public final class PaymentViewHolder extends ViewHolderBase {
    public final PaymentItemBinding binding;
    public final Runnable resetCopyState;
    public final Runnable hideRunnable;

    public PaymentViewHolder(PaymentItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.resetCopyState = new DeferredAction(0, this);
        this.hideRunnable = this.resetCopyState;
    }
}
