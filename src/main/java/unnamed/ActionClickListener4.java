/*
 * Handles clicks on the planning purchase screen. The action code fixed at construction picks what
 * a click does: close, apply a discount code, reveal the discount card, ask to remove a discount,
 * or start checkout. Checkout branches on the fragment's selected option. The trial option sends a
 * trial activation request and a subscription option sends a purchase request, each through the
 * parent DarslogFragment. Both requests are registered in the CallRegistry under the student key,
 * then enqueued with a ResponseHandler that holds both fragments. Without a DarslogFragment parent
 * or a login, no request is sent.
 */
package unnamed;

import retrofit2.Call;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import ir.privitra.app.Base;
import ir.privitra.app.DarslogFragment;
import ir.privitra.app.DirectPaymentRes;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.req.ActivateProductReq;
import ir.privitra.app.model.res.PlanningSubscription;
import ir.privitra.app.model.res.PlanningTrialActivationRes;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Action code: 0, 1, 2, 3 and 4 select fixed branches, and any other value runs the checkout
     * branch.
     */
    public final int action;
    public final PlanningPurchaseFragment fragment;

    public ActionClickListener4(PlanningPurchaseFragment purchaseFragment, int action) {
        this.action = action;
        this.fragment = purchaseFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PlanningPurchaseFragment purchaseFragment = this.fragment;
        switch (action) {
            case 0:
                {
                    kotlin.text.Regex companion = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                    purchaseFragment.onClose();
                    return;
                }
            case 1:
                {
                    kotlin.text.Regex companion = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                    purchaseFragment.applyDiscountCode();
                    return;
                }
            case 2:
                {
                    kotlin.text.Regex companion = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                    // Only a subscription option can reveal the card. isCardShown is set before
                    // anything else, so repeated clicks skip this block while it stays true.
                    if (purchaseFragment.selectedOption instanceof SubscriptionOption && !purchaseFragment.isCardShown) {
                        purchaseFragment.isCardShown = true;
                        purchaseFragment.setLoadingOverlay(true);
                        // The discount prompt and the applied-code row are hidden (visibility 8 is
                        // GONE) before the card appears.
                        PlanningPurchaseBinding b1 = purchaseFragment.binding;
                        ((TextView) b1.discountPromptText).setVisibility(8);
                        b1 = purchaseFragment.binding;
                        ((LinearLayout) b1.appliedCodeLayout).setVisibility(8);
                        b1 = purchaseFragment.binding;
                        View cardView = (MaterialCardView) b1.discountCard;
                        // Fade, scale and slide the discount card into view
                        cardView.animate().cancel();
                        // Cancelling first stops a half-finished animation from overwriting these
                        // start values of alpha, scale and offset.
                        cardView.setAlpha(0.0F);
                        cardView.setScaleX(0.96F);
                        cardView.setScaleY(0.96F);
                        // The card starts 16 dp below its final spot, converted to pixels by
                        // density. For example, at density 2.0 it begins 32 px lower and slides to
                        // 0 over 180 ms.
                        cardView.setTranslationY(cardView.getResources().getDisplayMetrics().density * 16.0F);
                        cardView.setVisibility(0);
                        cardView.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).translationY(0.0F).setDuration(180L).start();
                        purchaseFragment.updatePriceDisplay();
                        // The DeferredAction is posted to the code input, so it runs on a later
                        // pass of the UI thread, after this click returns.
                        b1 = purchaseFragment.binding;
                        ((TextInputEditText) b1.codeInput).post(new DeferredAction(3, purchaseFragment));
                    }
                    return;
                }
            // Actions 3 and 4 take the same path into confirmRemoveDiscount.
            case 3:
                {
                    kotlin.text.Regex companion = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                    purchaseFragment.confirmRemoveDiscount();
                    return;
                }
            case 4:
                {
                    kotlin.text.Regex companion = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                    purchaseFragment.confirmRemoveDiscount();
                    return;
                }
            default:
                {
                    kotlin.text.Regex companion = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                    PlanningPurchaseOption selected = purchaseFragment.selectedOption;
                    boolean isNone = PlanningAlarmUtils.safeEquals(selected, TrialOption.INSTANCE);
                    DarslogFragment darslogFragment = null;
                    Integer planId = null;
                    if (isNone) {
                        // Activate the trial subscription
                        androidx.fragment.app.Fragment parent = purchaseFragment.getParentFragment();
                        if (parent instanceof DarslogFragment) {
                            darslogFragment = (DarslogFragment) parent;
                        }
                        if (darslogFragment != null) {
                            Base base = Base.instance;
                            // Without a login, the fragment handles the signed-out state and the
                            // parent logs out; no request is sent.
                            if (!AppSettings.isLoggedIn()) {
                                purchaseFragment.handleNotLoggedIn();
                                darslogFragment.logout();
                            } else {
                                String authorization = AppSettings.getAuthorizationHeader();
                                purchaseFragment.setGatewayBusy("\u062f\u0631 \u062d\u0627\u0644 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc\u2026",
                                        true);
                                MainActivity activity = MainActivity.instance;
                                CallRegistry tracker = AppContainer.getCallRegistry();
                                String studentKey = darslogFragment.getStudentKey();
                                ApiClient apiClient = AppContainer.getApiClient();
                                Call<PlanningTrialActivationRes> call = apiClient.service.activateTrial(authorization, 1);
                                // The call is registered before it is enqueued, so the registry
                                // holds it under the student key before any response can arrive.
                                tracker.register(studentKey, call);
                                // The ResponseHandler built with 23 receives the authorization
                                // header, while the purchase branch builds one with 22 and the
                                // discount id instead.
                                call.enqueue(new ResponseHandler(darslogFragment, purchaseFragment, authorization, 23));
                            }
                        } else {
                            // Without a DarslogFragment parent, only a toast is shown.
                            purchaseFragment.showActivationToast("\u0627\u0645\u06a9\u0627\u0646 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");
                        }
                    } else if (selected instanceof SubscriptionOption) {
                        // The applied discount counts only for this plan and the code still in the field
                        AppliedDiscount discount = purchaseFragment.appliedDiscount;
                        Long discountId;
                        // Example: a discount for plan 7 with code ABC is kept only if the
                        // selected plan's pp_id is 7 and the field holds exactly ABC. Otherwise
                        // discountId ends up null.
                        if (discount != null) {
                            long discountPlanId = discount.ppId;
                            Long pp_id = ((SubscriptionOption) selected).subscription.getPp_id();
                            if (pp_id != null && discountPlanId == pp_id.longValue()) {
                                String code = discount.code;
                                PlanningPurchaseBinding b3 = purchaseFragment.binding;
                                Editable text = ((TextInputEditText) b3.codeInput).getText();
                                String entered;
                                if (text != null) {
                                    entered = text.toString();
                                } else {
                                    entered = null;
                                }
                                // Null field text compares as the empty string, and any
                                // difference, even whitespace, drops the discount.
                                if (!code.equals(entered == null ? "" : entered)) {
                                    discount = null;
                                }
                            } else {
                                discount = null;
                            }
                            if (discount != null) {
                                discountId = discount.id;
                            } else {
                                discountId = null;
                            }
                        } else {
                            discountId = null;
                        }
                        androidx.fragment.app.Fragment parent = purchaseFragment.getParentFragment();
                        DarslogFragment paymentFragment;
                        if (parent instanceof DarslogFragment) {
                            paymentFragment = (DarslogFragment) parent;
                        } else {
                            paymentFragment = null;
                        }
                        if (paymentFragment != null) {
                            PlanningSubscription subscription = ((SubscriptionOption) selected).subscription;
                            Base base = Base.instance;
                            if (!AppSettings.isLoggedIn()) {
                                purchaseFragment.handleNotLoggedIn();
                                paymentFragment.logout();
                            } else {
                                Long pp_id = subscription.getPp_id();
                                if (pp_id != null) {
                                    long longValue = pp_id.longValue();
                                    // Only ids from 1 to 2147483647 fit a positive int. For
                                    // example, 0 or 3000000000 become null and lead to the
                                    // invalid-id toast in the branch below.
                                    if (1L > longValue || longValue >= 2147483648L) {
                                        pp_id = null;
                                    }
                                    if (pp_id != null) {
                                        planId = (int) pp_id.longValue();
                                    }
                                }
                                if (planId == null) {
                                    purchaseFragment.showConnectingToast("شناسه اشتراک معتبر نیست.");
                                } else {
                                    int intValue = planId;
                                    subscription.getSku();
                                    String.valueOf(AppSettings.getPrefs().getLong("student_id", -1L));
                                    subscription.is_direct_gateway();
                                    // When checkOnline returns true, only a toast appears and no
                                    // request is made.
                                    if (AppSettings.checkOnline()) {
                                        purchaseFragment.showConnectingToast("اتصال اینترنت برقرار نیست.");
                                    } else {
                                        purchaseFragment.setGatewayBusy("در حال اتصال به درگاه…", true);
                                        MainActivity activity = MainActivity.instance;
                                        CallRegistry tracker = AppContainer.getCallRegistry();
                                        String studentKey = paymentFragment.getStudentKey();
                                        ApiClient apiClient = AppContainer.getApiClient();
                                        String authorization = AppSettings.getAuthorizationHeader();
                                        // The request body has the same fixed arguments for every
                                        // plan; the plan id travels as a separate call argument.
                                        ActivateProductReq req = new ActivateProductReq(9, 3, "");
                                        Call<DirectPaymentRes> call = apiClient.service.purchaseProduct(authorization, intValue, req);
                                        tracker.register(studentKey, call);
                                        // discountId goes to the ResponseHandler, not into the
                                        // request, and may be null.
                                        call.enqueue(new ResponseHandler(paymentFragment, purchaseFragment, discountId, 22));
                                    }
                                }
                            }
                        } else {
                            purchaseFragment.showConnectingToast("امکان شروع پرداخت وجود ندارد.");
                        }
                    } else if (selected != null) {
                        SwitchedDispatcher.throwNoWhenBranchMatched();
                    }
                    return;
                }
        }
    }
}
