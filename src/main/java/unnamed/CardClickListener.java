/*
 * On a card tap it returns at once while the dialog is applying a discount. Otherwise it checks
 * only the tapped card and records it as the dialog's selection. It then either resets the
 * discount input or refreshes the balance, title and UI.
 */
package unnamed;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Tap on a package card of the purchase dialog: that card becomes the only checked one, a discount
 * applied to another package is dropped, and prices and buttons follow the new choice.
 */
public final class CardClickListener implements View.OnClickListener {
    public final MaterialCardView card;
    public final ProductFragmentBinding binding;
    public final DiscountCodeDialog dialog;
    public final Iterable cards;
    public final int mode;

    public CardClickListener(MaterialCardView card, ProductFragmentBinding binding, DiscountCodeDialog dialog, Iterable cards, int mode) {
        this.card = card;
        this.binding = binding;
        this.dialog = dialog;
        this.cards = cards;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        DiscountCodeDialog dialog = this.dialog;
        // While the dialog's applying flag is set the tap does nothing, so neither the checked
        // card nor the selection changes.
        if (dialog.applying) {
            return;
        }
        for (Object item : this.cards) {
            MaterialCardView other = (MaterialCardView) item;
            boolean chosen = other == this.card;
            other.setChecked(chosen);
            // The tapped card gets a stroke width of 4 and every other card 1, so the tapped card
            // is the only one that looks checked, provided cards contains it.
            other.setStrokeWidth(chosen ? 4 : 1);
        }
        dialog.selectedCard = this.card;
        AppliedDiscount discount = dialog.appliedDiscount;
        DiscountSelection selection = dialog.getSelectedItem();
        // A discount is kept only when the selected item's ppId matches the discount's. For
        // example, a discount for ppId 5 with a selection of ppId 7, or with no selection, resets
        // the input and skips the refresh.
        if (discount != null && (selection == null || selection.tag.ppId != discount.ppId)) {
            dialog.resetInput();
        } else {
            dialog.showBalance();
            dialog.updateTitle();
            dialog.refreshUi();
        }
        // Continue is enabled only when getSelectedItem returned an item, whichever branch ran.
        this.binding.continueButton.setEnabled(selection != null);
    }
}
