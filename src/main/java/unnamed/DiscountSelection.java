/*
 * Immutable bundle of the chosen package's data. priceView is a live view reference, so a held
 * instance keeps that view reachable.
 */
package unnamed;

import android.widget.TextView;

/**
 * The package chosen in the purchase dialog: its card tag, price in toman, label and the view
 * that shows its price.
 */
public final class DiscountSelection {
    public final PurchaseTag tag;
    public final long price;
    public final String label;
    public final TextView priceView;

    public DiscountSelection(PurchaseTag tag, long price, String label, TextView priceView) {
        this.tag = tag;
        this.price = price;
        this.label = label;
        this.priceView = priceView;
    }
}
