/*
 * Puts the continue button into its loading state and sends the purchase request. The call is
 * registered under the dialog's cache key, and ApiCallback2 answers it with the button, the
 * dialog, the package id and that same key.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.model.req.ActivateProductReq;

import kotlin.Unit;

/**
 * Purchase of the chosen package: asks the server for the payment link, with the applied
 * discount code if there is one. The answer opens the payment page.
 */
public final class ContinueAction implements Action {
    public final int mode;
    public final DiscountCodeDialog dialog;

    public ContinueAction(int mode, DiscountCodeDialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        DiscountCodeDialog dialog = this.dialog;
        DiscountSelection selection = dialog.getSelectedItem();
        ProductFragmentBinding views = dialog.binding;
        // Without a selection or a bound view there is nothing to buy and nothing to show loading
        // on, so it returns at once.
        if (selection == null || views == null) {
            return Unit.INSTANCE;
        }
        AppliedDiscount discount = dialog.appliedDiscount;
        // The code is sent only for the package it was applied to: with a code applied to ppId 12
        // and ppId 12 chosen, the code goes; with 15 chosen, it is left empty.
        String code = discount != null && discount.ppId == selection.tag.ppId ? discount.code : "";
        View button = views.continueButton;
        ViewUtils.setLoading(button, true);
        ApiClient client = AppContainer.getApiClient();
        retrofit2.Call call = client.service.purchaseProduct(AppSettings.getAuthorizationHeader(), selection.tag.ppId, new ActivateProductReq(9, 1, code));
        String key = dialog.getCacheKey();
        AppContainer.getCallRegistry().register(key, call);
        call.enqueue(new ApiCallback2(button, dialog, Long.valueOf(selection.tag.ppId), key, null));
        return Unit.INSTANCE;
    }
}
