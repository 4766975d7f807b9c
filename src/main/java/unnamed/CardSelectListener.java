/*
 * Holds the dialog and the card that the confirmation is about; onClick acts the same for every
 * button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.material.card.MaterialCardView;

/**
 * "Change product" in the purchase dialog's confirmation (kind 1): the applied discount code is
 * dropped, then the card is clicked again, which now selects it.
 */
public final class CardSelectListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DiscountCodeDialog dialog;
    public final MaterialCardView card;

    public CardSelectListener(int kind, DiscountCodeDialog dialog, MaterialCardView card) {
        this.kind = kind;
        this.dialog = dialog;
        this.card = card;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The order matters: performClick runs CardClickListener, which refreshes prices only when
        // no discount for another package remains, so the discount is dropped first.
        this.dialog.resetInput();
        this.card.performClick();
    }
}
