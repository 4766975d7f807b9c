/*
 * Turns the server's answer to a discount-code check into state on the purchase dialog. Every
 * answer first unregisters its call; the dialog is then left alone if it is gone, and the HTTP
 * status decides the branch. 401 logs the user out, and 422 maps the server's error text to a
 * message. Any other answer must pass a strict success check before the saving is computed and
 * stored as the applied discount. The stored plan id guards against answers that arrive after the
 * user has picked another plan.
 */
package unnamed;

import com.google.gson.Gson;

import ir.privitra.app.DarslogFragment;
import ir.privitra.app.model.res.PlanningDiscountData;
import ir.privitra.app.model.res.PlanningDiscountErrorRes;
import ir.privitra.app.model.res.PlanningDiscountRes;
import ir.privitra.app.model.res.PlanningSubscription;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a discount code check of the planning purchase dialog. It carries the plan id and
 * the code that were sent, so an answer for a plan that is no longer selected is dropped. A
 * valid code becomes the dialog's applied discount and the selected row's highlight; a 422
 * answer names the reason, shown under the code field.
 */
public final class DiscountCheckCallback implements Callback<PlanningDiscountRes> {
    public final DarslogFragment parent;
    public final PlanningPurchaseFragment fragment;
    public final Long planId;
    public final String code;

    public DiscountCheckCallback(DarslogFragment parent, PlanningPurchaseFragment fragment, Long planId, String code) {
        this.parent = parent;
        this.fragment = fragment;
        this.planId = planId;
        this.code = code;
    }

    @Override
    public final void onResponse(Call<PlanningDiscountRes> call, Response<PlanningDiscountRes> response) {
        // The call is unregistered under the student key before anything else, so it is finished
        // even when the dialog is already gone.
        AppContainer.getCallRegistry().finish(parent.getStudentKey(), call);
        PlanningPurchaseFragment fragment = this.fragment;
        // A dialog that was removed, or that lost its view binding, gets no updates.
        if (!fragment.isAdded() || fragment.binding == null) {
            return;
        }
        int status = response.code();
        if (status == 401) {
            // Payment state is reset before dismissing, then the parent logs out.
            fragment.setPaymentInProgress(false);
            fragment.dismiss();
            parent.logout();
            return;
        }
        if (status == 422) {
            String error = null;
            try {
                ResponseBody errorBody = response.errorBody();
                // A missing error body passes null to Gson, which yields null and so leads to the
                // generic message. The error text is trimmed before matching.
                PlanningDiscountErrorRes errorRes = new Gson().fromJson(errorBody != null ? errorBody.string() : null, PlanningDiscountErrorRes.class);
                if (errorRes != null && errorRes.getError() != null) {
                    error = errorRes.getError().trim();
                }
            } catch (Throwable e) {
                // An unreadable body shows the generic message.
                error = null;
            }
            String message;
            // Matching is exact and case-sensitive on the trimmed text; any other or missing text
            // gets the last, generic message.
            if ("Invalid Product".equals(error)) {
                message = "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0642\u0627\u0628\u0644 \u062e\u0631\u06cc\u062f \u0646\u06cc\u0633\u062a.";
            } else if ("Just Anarestan!".equals(error)) {
                message = "\u0627\u06cc\u0646 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0641\u0642\u0637 \u0645\u062e\u0635\u0648\u0635 \u0633\u06cc\u0645\u200c\u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0627\u0646\u0627\u0631\u0633\u062a\u0627\u0646\u06cc \u0627\u0633\u062a \u0648 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0646\u0627\u0631\u0633\u062a\u0627\u0646\u06cc \u0646\u06cc\u0633\u062a.";
            } else if ("Not Matched".equals(error)) {
                message = "\u0627\u06cc\u0646 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u06cc\u0633\u062a.";
            } else if ("Invalid Code".equals(error)) {
                message = "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.";
            } else if ("Already!".equals(error)) {
                message = "\u0634\u0645\u0627 \u0642\u0628\u0644\u0627\u064b \u06cc\u06a9\u200c\u0628\u0627\u0631 \u0627\u0632 \u0627\u06cc\u0646 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f. \u0627\u06cc\u0646 \u06a9\u062f \u06cc\u06a9\u200c\u0628\u0627\u0631\u0645\u0635\u0631\u0641 \u0627\u0633\u062a \u0648 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u062c\u062f\u062f \u0627\u0632 \u0622\u0646 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.";
            } else {
                message = "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0642\u0627\u0628\u0644 \u0627\u0639\u0645\u0627\u0644 \u0646\u06cc\u0633\u062a.";
            }
            fragment.showError(message);
            return;
        }
        PlanningDiscountRes body = response.body();
        PlanningDiscountData data = body != null ? body.getData() : null;
        Integer isValid = data != null ? data.is_valid() : null;
        // The check counts as failed unless all of these hold: a successful status, a body whose
        // message equals "successful" ignoring case, is_valid exactly 1, and both an id and a
        // final price present.
        if (!response.isSuccessful() || body == null || !"successful".equalsIgnoreCase(body.getMessage())
                || isValid == null || isValid != 1 || data.getId() == null || data.getFinal_price() == null) {
            fragment.showError("\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
            return;
        }
        // The answer counts only while the plan it was asked for is still the selected one.
        PlanningPurchaseOption selected = fragment.selectedOption;
        // A selection that is not a subscription ends the wait without applying anything.
        if (!(selected instanceof SubscriptionOption)) {
            fragment.setPaymentInProgress(false);
            return;
        }
        PlanningSubscription subscription = ((SubscriptionOption) selected).subscription;
        // For example, an answer for plan 12 while plan 15 is selected is dropped here. A plan
        // with no id never matches.
        if (subscription.getPp_id() == null || !subscription.getPp_id().equals(planId)) {
            fragment.setPaymentInProgress(false);
            return;
        }
        // The price the code is taken off: the plan's discounted price when it is below the
        // original one, else the original. Example: 250000 and a final price of 200000 save
        // 50000, that is 20%.
        Long original = subscription.getOriginal_price();
        Long discounted = subscription.getDiscount_price();
        long price;
        // Cases traced as original and discounted: 250000 and 200000 give 200000; 250000 and null
        // give 250000; null and 180000 give 180000; both null give 0.
        if (original != null && discounted != null && discounted < original) {
            price = discounted;
        } else if (original != null) {
            price = original;
        } else {
            price = discounted != null ? discounted : 0L;
        }
        // A negative price is clamped to 0, so the saving and the percent stay non-negative.
        if (price < 0L) {
            price = 0L;
        }
        long finalPrice = data.getFinal_price();
        // A final price above the base price gives a saving of 0, not a negative one.
        long saved = Math.max(price - finalPrice, 0L);
        // The percent is rounded and held between 0 and 100, and a zero base skips the division.
        // For example, base 300000 and final 200000 give 33.33, rounded to 33.
        int percent = price > 0L ? (int) Math.max(0L, Math.min(100L, Math.round(saved * 100.0 / price))) : 0;

        // The plan id is stored as an int, narrowed from the Long.
        fragment.appliedDiscount = new AppliedDiscount((int) planId.longValue(), code, data.getId(), finalPrice, price, saved, percent);
        PurchaseAdapter adapter = fragment.subscriptionAdapter;
        // The highlight is set before the row is selected again, so it is already in place when
        // selectById runs.
        adapter.selectedIds = new DiscountHighlight(selected.id(), finalPrice, price);
        adapter.selectById(selected.id());

        // The code card closes and the applied code shows in its place.
        fragment.hideKeyboard();
        fragment.isCardShown = false;
        fragment.setLoadingOverlay(false);
        fragment.setPaymentInProgress(false);
        // The header is refreshed last, after the card flag and the loading state have changed.
        fragment.updateHeaderText();
    }

    @Override
    public final void onFailure(Call<PlanningDiscountRes> call, Throwable t) {
        // Network failures also unregister the call first. The error is shown only while the
        // dialog is still attached and has a binding.
        AppContainer.getCallRegistry().finish(parent.getStudentKey(), call);
        if (fragment.isAdded() && fragment.binding != null) {
            fragment.showError("\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.");
        }
    }
}
