/*
 * Keeps the purchase adapter and the card's binding bundle beside the row view, which the base
 * holder receives as bundle.root.
 */
package unnamed;

import android.view.View;

/** A plan card of the planning purchase list (the card is the row's root view). */
public final class PlanViewHolder extends ViewHolderBase {
    public final PurchaseAdapter adapter;
    public final ProviderBundle bundle;

    public PlanViewHolder(PurchaseAdapter adapter, ProviderBundle bundle) {
        super((View) bundle.root);
        this.adapter = adapter;
        this.bundle = bundle;
    }
}
