/*
 * Shows a purchase dialog where the user picks a free trial or one of the subscriptions passed in
 * as JSON, can check a discount code for the chosen subscription, and then submits. The state
 * lives in a few fields: selectedOption, appliedDiscount, isCardShown, isLoading and
 * isDiscountChecking. Each handler changes those fields first. It then calls updatePriceDisplay,
 * updateHeaderText and updateSubmitState, which rebuild the visible text, visibility and
 * cancelability from them. onCreateView builds the binding, onViewCreated fills the list and picks
 * the first selection, and onDestroyView releases the binding. The code check goes through the
 * parent DarslogFragment, and a separate helper copies a downloaded APK into the public Downloads
 * folder.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import ir.privitra.app.Base;
import ir.privitra.app.DarslogFragment;
import ir.privitra.app.KeyboardDismissFrameLayout;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.req.PlanningDiscountReq;
import ir.privitra.app.model.res.PlanningDiscountRes;
import ir.privitra.app.model.res.PlanningSubscription;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public final class PlanningPurchaseFragment extends DialogFragment {
    /**
     * Argument keys. ARG_RENEWAL switches the title and submit wording to renewal, KEY_TRIAL adds
     * the trial row, and KEY_SUBSCRIPTIONS holds the JSON list of plans read in onViewCreated.
     */
    private static final String ARG_RENEWAL = "renewal";
    private static final String KEY_TRIAL = "trial";
    private static final String KEY_SUBSCRIPTIONS = "subscriptions";
    /**
     * The same display name is used to find and delete older copies and to write the new APK in
     * saveApkToDownloads, so each save replaces the earlier file of that name.
     */
    private static final String APK_NAME = "Studyplanner.apk";

    /**
     * Anchored at both ends, so a code passes only when every character is an ASCII letter or
     * digit. "SPRING25" matches, while "spring-25" or a code with non-ASCII letters fails, and
     * applyDiscountCode then shows an inline error.
     */
    public static final kotlin.text.Regex ALPHANUMERIC_PATTERN = new kotlin.text.Regex("^[A-Za-z0-9]+$");

    /**
     * True while the gateway request runs. setGatewayBusy sets it and dismissProgress clears it.
     * While it is true, onSelectionChanged leaves the submit label and header alone.
     */
    public boolean isLoading;
    /**
     * Set through setPaymentInProgress around a code check, and cleared by showError. While it is
     * true the card cannot collapse and the code input is disabled.
     */
    public boolean isDiscountChecking;
    /**
     * The validated discount, tied to one plan by its ppId and to the exact code text; null means
     * list prices apply. Switching to a different plan, collapsing the card and showError all set
     * it back to null.
     */
    public AppliedDiscount appliedDiscount;
    /**
     * Whether the discount card is expanded. The card is VISIBLE when this is true and INVISIBLE
     * when it is false for a subscription, and collapseDiscountCard does nothing while it is
     * false.
     */
    public boolean isCardShown;
    /**
     * Download handle that onDestroyView destroys and drops, so it does not outlive the view.
     */
    public FileDownloader2 pendingTask;
    public boolean isAnimating;
    /**
     * View holder created in onCreateView and set to null in onDestroyView. setLoadingOverlay,
     * setGatewayBusy, collapseDiscountCard and showToast check it before use, because they can run
     * from callbacks after the view is gone.
     */
    public PlanningPurchaseBinding binding;
    public PurchaseAdapter subscriptionAdapter;
    public PlanningPurchaseOption selectedOption;
    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created. It requests one runtime permission and passes the result to
     * ExportCallback.
     */
    public final ActivityResultLauncher downloadLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ExportCallback(this));

    /**
     * Percentage saved between original and discounted price, which onViewCreated uses to pick the
     * default plan. Example: original 200000 and discount 150000 give 50000 * 100 / 200000 = 25.0.
     * It returns 0.0 when either price is missing, the original is zero or less, or the discount
     * is not below the original, so such plans never beat one with a real discount.
     */
    public static double calculateDiscountPercent(
        PlanningSubscription subscription
    ) {
        Long original = subscription.getOriginal_price();
        Long discount = subscription.getDiscount_price();

        if (!(null != original && null != discount && original > 0 && discount < original)) {
            return 0.0;
        }

        return (double) (original - discount) * 100.0 / (double) original;
    }

    /**
     * Replaces each ASCII digit with the character at the same index in the ten-character table
     * and keeps every other character as it is. The number formatter runs first with Locale.US, so
     * grouping commas survive: in "12,500" only the five digits change. A null text throws at
     * text.length().
     */
    public static String toPersianDigits(String text) {
        String persianDigits = "۰۱۲۳۴۵۶۷۸۹";

        StringBuilder persianBuilder = new StringBuilder(text.length());

        for (int index = 0; index < text.length(); index++) {
            char character = text.charAt(index);

            if (character >= '0' && character <= '9') {
                int digit = character - '0';
                character = persianDigits.charAt(digit);
            }

            persianBuilder.append(character);
        }

        return persianBuilder.toString();
    }

    /**
     * Despite the name, this controls whether back or an outside touch can cancel the dialog. That
     * is allowed only when no card is open, nothing is loading or being checked, and no discount
     * is applied; in every other state the dialog has to be closed through its own buttons.
     */
    public final void updateSubmitState() {
        setCancelable(
            !isCardShown && !isLoading && !isDiscountChecking && appliedDiscount == null
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558505, container, false);

        int id;

        lookup:
        {
            id = 2131361943;
            TextView finalPriceText = (TextView) uj3.k(root, id);
            if (finalPriceText == null) break lookup;

            id = 2131361944;
            TextView originalPriceText = (TextView) uj3.k(root, id);
            if (originalPriceText == null) break lookup;

            id = 2131362026;
            MaterialButton applyCodeButton = (MaterialButton) uj3.k(root, id);
            if (applyCodeButton == null) break lookup;

            id = 2131362034;
            AppCompatImageButton closeButton = (AppCompatImageButton) uj3.k(root, id);
            if (closeButton == null) break lookup;

            id = 2131362036;
            AppCompatImageButton collapseCardButton = (AppCompatImageButton) uj3.k(root, id);
            if (collapseCardButton == null) break lookup;

            id = 2131362039;
            MaterialButton submitButton = (MaterialButton) uj3.k(root, id);
            if (submitButton == null) break lookup;

            id = 2131362208;
            LinearLayout contentLayout = (LinearLayout) uj3.k(root, id);
            if (contentLayout == null) break lookup;

            id = 2131362215;
            LinearLayout appliedCodeLayout = (LinearLayout) uj3.k(root, id);
            if (appliedCodeLayout == null) break lookup;

            id = 2131362216;
            TextView appliedCodeText = (TextView) uj3.k(root, id);
            if (appliedCodeText == null) break lookup;

            id = 2131362218;
            TextInputEditText codeInput = (TextInputEditText) uj3.k(root, id);
            if (codeInput == null) break lookup;

            id = 2131362219;
            View loadingOverlay = uj3.k(root, id);
            if (loadingOverlay == null) break lookup;

            id = 2131362220;
            TextView discountPromptText = (TextView) uj3.k(root, id);
            if (discountPromptText == null) break lookup;

            id = 2131362221;
            MaterialCardView discountCard = (MaterialCardView) uj3.k(root, id);
            if (discountCard == null) break lookup;

            id = 2131362222;
            TextView codeErrorText = (TextView) uj3.k(root, id);
            if (codeErrorText == null) break lookup;

            id = 2131362824;
            TextView selectionSummaryText = (TextView) uj3.k(root, id);
            if (selectionSummaryText == null) break lookup;

            id = 2131362885;
            RecyclerView subscriptionList = (RecyclerView) uj3.k(root, id);
            if (subscriptionList == null) break lookup;

            id = 2131363143;
            TextView subtitleText = (TextView) uj3.k(root, id);
            if (subtitleText == null) break lookup;

            id = 2131363144;
            TextView titleText = (TextView) uj3.k(root, id);
            if (titleText == null) break lookup;

            // The inflated root is itself the layout class, so it serves as both the binding's
            // root and the returned view; a different root type would fail this cast.
            KeyboardDismissFrameLayout rootLayout = (KeyboardDismissFrameLayout) root;
            binding = new PlanningPurchaseBinding(
                rootLayout,
                finalPriceText, originalPriceText, applyCodeButton, closeButton, collapseCardButton,
                submitButton, contentLayout, appliedCodeLayout, appliedCodeText, codeInput,
                loadingOverlay, discountPromptText, discountCard, codeErrorText, selectionSummaryText,
                subscriptionList, subtitleText, titleText
            );
            return rootLayout;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Rebuilds the discount part of the sheet from the current fields. It first resets the
     * prompt's text and colour so earlier state is overwritten, and fills the applied-code text
     * and both prices only when a discount exists. It then sets the visibility of the prompt, the
     * applied-code row and the card, and refreshes the code input and apply button when the card
     * is open.
     */
    public final void updatePriceDisplay() {
        PlanningPurchaseOption option = selectedOption;

        // Only subscriptions get any discount UI; the trial and an empty selection hide all of it.
        boolean isSubscription =
            option instanceof SubscriptionOption;

        AppliedDiscount discount = appliedDiscount;

        TextView promptText = (TextView) binding.discountPromptText;
        promptText.setText("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u062f\u0627\u0631\u06cc\u062f\u061f");
        promptText.setTextColor(
            requireContext().getColor(2131099779)
        );

        if (null != discount) {
            long discountAmount = discount.discountAmount;

            // A negative amount is shown as zero, so -1500 becomes 0 before formatting. The
            // original and final prices below get the same clamp, but the percentage is shown as
            // received.
            discountAmount = discountAmount >= 0L ? discountAmount : 0L;

            ((TextView) binding.appliedCodeText).setText(
                "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f.\n\u0645\u06cc\u0632\u0627\u0646 \u062a\u062e\u0641\u06cc\u0641: "
                    + toPersianDigits(
                        NumberFormat.getNumberInstance(Locale.US).format(discountAmount)
                    ).concat(" \u062a\u0648\u0645\u0627\u0646")
                    + " ("
                    + toPersianDigits(String.valueOf(discount.discountPercentage))
                    + "\u066a)"
            );

            long originalPrice = discount.originalPrice;

            originalPrice = originalPrice >= 0L ? originalPrice : 0L;

            TextView originalPriceText = (TextView) binding.originalPriceText;

            originalPriceText.setText(
                toPersianDigits(
                        NumberFormat.getNumberInstance(Locale.US).format(originalPrice)
                ).concat(" \u062a\u0648\u0645\u0627\u0646")
            );

            // Adds the strike-through flag with a bitwise OR so other paint flags are kept; this
            // method only ever adds the flag.
            originalPriceText.setPaintFlags(
                originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
            );

            long finalPrice = discount.finalPrice;

            finalPrice = finalPrice >= 0L ? finalPrice : 0L;

            ((TextView) binding.finalPriceText).setText(
                toPersianDigits(
                        NumberFormat.getNumberInstance(Locale.US).format(finalPrice)
                ).concat(" \u062a\u0648\u0645\u0627\u0646")
            );
        }

        // The prompt shows only for a subscription with the card closed and no discount, and the
        // applied-code row only with a discount, so at most one of them is visible. A closed card
        // is INVISIBLE rather than GONE, so it keeps its space in the layout.
        AppliedDiscount currentDiscount = appliedDiscount;

        boolean hasDiscount = currentDiscount != null;

        ((TextView) binding.discountPromptText).setVisibility(
            isSubscription && !isCardShown && !hasDiscount
                ? View.VISIBLE
                : View.GONE
        );

        ((LinearLayout) binding.appliedCodeLayout).setVisibility(
            isSubscription && !isCardShown && hasDiscount
                ? View.VISIBLE
                : View.GONE
        );

        ((MaterialCardView) binding.discountCard).setVisibility(
            !isSubscription
                ? View.GONE
                : isCardShown
                ? View.VISIBLE
                : View.INVISIBLE
        );

        // Runs only for a subscription with its card open, so option below is always a
        // SubscriptionOption.
        if (isSubscription && isCardShown) {
            boolean editable = !isLoading && !isDiscountChecking;

            Editable editableText = ((TextInputEditText) binding.codeInput).getText();

            String code =
                editableText != null
                    ? editableText.toString()
                    : "";

            AppliedDiscount discountMatchesCourse = appliedDiscount;

            boolean applied = false;

            // The code counts as applied only when the discount belongs to the selected plan and
            // its code equals the input text exactly. Typing one more character therefore
            // re-enables the apply button and restores its normal label.
            if (null != discountMatchesCourse) {
                Long courseId = ((SubscriptionOption) option).subscription.getPp_id();

                applied =
                    null != courseId
                        && discountMatchesCourse.ppId == courseId
                        && discountMatchesCourse.code.equals(code);
            }

            ((TextInputEditText) binding.codeInput).setEnabled(editable);
            ((AppCompatImageButton) binding.collapseCardButton).setEnabled(editable);

            MaterialButton applyCodeButton = (MaterialButton) binding.applyCodeButton;

            applyCodeButton.setEnabled(editable && !applied);

            // Three labels in priority order: one while isDiscountChecking is true, one when the
            // code is applied, and a third otherwise.
            applyCodeButton.setText(
                isDiscountChecking
                    ? "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc\u2026"
                    : applied
                    ? "\u0627\u0639\u0645\u0627\u0644 \u0634\u062f"
                    : "\u0627\u0639\u0645\u0627\u0644 \u06a9\u062f"
            );
        }
    }

    /**
     * Writes the one-line summary above the list. The trial gets fixed text, a subscription gets
     * "name: price", and no selection gets a fallback text. Any other option type ends in
     * SwitchedDispatcher.throwNoWhenBranchMatched without changing the summary.
     */
    public final void updateHeaderText() {
        PlanningPurchaseOption option = selectedOption;

        TextView summaryText = (TextView) binding.selectionSummaryText;

        String headerText;

        if (Objects.equals(option, TrialOption.INSTANCE)) {
            headerText =
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0631\u0627\u06cc\u06af\u0627\u0646: \u06f0 \u062a\u0648\u0645\u0627\u0646";
        } else if (option instanceof SubscriptionOption) {
            PlanningSubscription subscription =
                ((SubscriptionOption) option).subscription;

            // A discount only counts for the subscription it was issued for.
            AppliedDiscount discount = appliedDiscount;
            if (discount != null) {
                Long courseId = subscription.getPp_id();
                if (courseId == null || discount.ppId != courseId) {
                    discount = null;
                }
            }

            String name =
                subscription.getName();

            String displayName = null;

            if (null != name) {
                String trimmed = at3.r0(name).toString();

                // Runs of whitespace inside the name become one space, so "Plan   A" shows as
                // "Plan A". A name that ends up empty falls back to the default text below.
                displayName = Pattern.compile("\\s+").matcher(trimmed).replaceAll(" ");

                if (displayName.length() <= 0) {
                    displayName = null;
                }
            }

            if (displayName == null) {
                displayName =
                    "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc";
            }

            String displayPriceText;

            // A discount for this plan wins over both list prices and is shown as its final price,
            // with negatives clamped to zero.
            if (discount != null) {
                long finalPrice = discount.finalPrice;

                displayPriceText =
                    toPersianDigits(
                        NumberFormat.getNumberInstance(Locale.US)
                            .format(finalPrice >= 0L ? finalPrice : 0L)
                    ).concat(" \u062a\u0648\u0645\u0627\u0646");
            } else {
                // Without a discount, both stored prices are clamped to zero. The discount price
                // is shown only when both exist and it is strictly lower. Example: original 300000
                // and discount 240000 show 240,000. A discount of 300000 or more falls back to the
                // original, a missing original shows the discount price, and both missing give
                // fixed fallback text.
                Long originalPrice = subscription.getOriginal_price();
                Long displayPrice = null;
                if (originalPrice != null) {
                    displayPrice = originalPrice < 0L ? 0L : originalPrice;
                }

                Long discountPrice = subscription.getDiscount_price();
                Long discountedPrice = null;
                if (discountPrice != null) {
                    discountedPrice = discountPrice >= 0L ? discountPrice : 0L;
                }

                Long shownPrice;

                if (
                    null != displayPrice
                        && null != discountedPrice
                        && discountedPrice < displayPrice
                ) {
                    shownPrice = discountedPrice;
                } else if (null != displayPrice) {
                    shownPrice = displayPrice;
                } else {
                    shownPrice = discountedPrice;
                }

                if (null != shownPrice) {
                    displayPriceText =
                        toPersianDigits(
                            NumberFormat.getNumberInstance(Locale.US)
                                .format(shownPrice.longValue())
                        ).concat(" \u062a\u0648\u0645\u0627\u0646");
                } else {
                    displayPriceText = "\u0642\u06cc\u0645\u062a \u0646\u0627\u0645\u0634\u062e\u0635";
                }
            }

            headerText =
                displayName + ": " + displayPriceText;
        } else {
            if (option != null) {
                SwitchedDispatcher.throwNoWhenBranchMatched();
                return;
            }

            headerText =
                "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u060c \u06cc\u06a9 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
        }

        summaryText.setText(
            headerText
        );
    }

    /**
     * Stops the pending download, cancels the card animation and removes the blur before the
     * binding goes away. Cancelling also keeps the collapse end action from running, because
     * ViewPropertyAnimator runs withEndAction only when an animation ends normally.
     */
    @Override
    public final void onDestroyView() {
        FileDownloader2 task = this.pendingTask;
        if (null != task) {
            task.destroy();
        }

        this.pendingTask = null;

        isAnimating = false;

        ((MaterialCardView) binding.discountCard).animate().cancel();
        // setRenderEffect exists only from API 31, hence the version check here and in
        // setLoadingOverlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ((LinearLayout) binding.contentLayout).setRenderEffect(null);
        }

        // Cleared before super.onDestroyView, so later callbacks reaching the guarded methods see
        // null and return.
        binding = null;

        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        int horizontalMargin =
            (int) (24f * metrics.density);

        int maxWidth =
            (int) (560f * metrics.density);

        // Width is the screen width minus 24dp, capped at 560dp, and height is 88% of the screen.
        // Example: at density 2 on a 1080 x 2000 pixel screen, width is min(1080 - 48, 1120) =
        // 1032 and height is 1760. This runs on every start, so it follows rotation and resizing.
        int width =
            Math.min(metrics.widthPixels - horizontalMargin, maxWidth);

        Dialog safeDialog = getDialog();

        if (safeDialog != null) {
            Window window = safeDialog.getWindow();
            if (window != null) {
                window.setLayout(width, (int) (metrics.heightPixels * 0.88f));
            }
        }

        Dialog keyDialog = getDialog();

        if (keyDialog != null) {
            // The key listener is attached to the dialog itself, with index 1, each time the
            // fragment starts.
            keyDialog.setOnKeyListener(new IndexedKeyListener(this, 1));
        }
    }

    /**
     * Sets up listeners and the list, then derives the first selection. Arguments must be present,
     * because requireArguments throws otherwise.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BaseBundle arguments = getArguments();

        // Renewal mode changes only the title and subtitle here; onSelectionChanged picks the
        // matching submit label.
        if (arguments != null && arguments.getBoolean(ARG_RENEWAL, false)) {
            ((TextView) binding.titleText).setText(
                "\u062a\u0645\u062f\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc");
            ((TextView) binding.subtitleText).setText(
                "\u062a\u0639\u062f\u0627\u062f \u0631\u0648\u0632 \u0647\u0627\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647\u060c \u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u062c\u0627\u0631\u06cc \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.");
        }

        ((AppCompatImageButton) binding.closeButton).setOnClickListener(new ActionClickListener4(this, 0));

        // The two references wrap onSelectionChanged and onSelectionRequested and are given to the
        // adapter as its callbacks.
        IndexedFunctionReference onSelectionChanged = new IndexedFunctionReference(1, this,
            PlanningPurchaseFragment.class, "onSelectionChanged",
            "onSelectionChanged(Lir/privitra/app/PlanningPurchaseOption;)V", 0, 9);
        IndexedFunctionReference onSelectionRequested = new IndexedFunctionReference(1, this,
            PlanningPurchaseFragment.class, "onSelectionRequested",
            "onSelectionRequested(Lir/privitra/app/PlanningPurchaseOption;)V", 0, 10);

        subscriptionAdapter = new PurchaseAdapter(onSelectionChanged, onSelectionRequested);

        RecyclerView subscriptionList = (RecyclerView) binding.subscriptionList;
        subscriptionList.setLayoutManager(new LinearLayoutManager(requireContext()));
        subscriptionList.setAdapter(subscriptionAdapter);

        TextInputEditText codeInput = (TextInputEditText) binding.codeInput;

        codeInput.addTextChangedListener(
            new IndexedTextWatcher(3, this)
        );
        // Single-line input with the Done action relabelled, so pressing the keyboard key reaches
        // the editor action listener below instead of inserting a new line.
        codeInput.setSingleLine(true);
        codeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        codeInput.setImeActionLabel(
            "\u0627\u0639\u0645\u0627\u0644 \u06a9\u062f",
            EditorInfo.IME_ACTION_DONE
        );

        codeInput.setOnEditorActionListener(
            new IndexedEditorActionListener(1, this)
        );

        ((MaterialButton) binding.applyCodeButton).setOnClickListener(new ActionClickListener4(this, 1));
        ((TextView) binding.discountPromptText).setOnClickListener(new ActionClickListener4(this, 2));
        ((LinearLayout) binding.appliedCodeLayout).setOnClickListener(new ActionClickListener4(this, 3));
        ((AppCompatImageButton) binding.collapseCardButton).setOnClickListener(new ActionClickListener4(this, 4));

        List<PlanningPurchaseOption> options = new ArrayList<>();

        // When enabled, the trial row comes first, so it is at the top of the list and wins the
        // default selection below.
        if (requireArguments().getBoolean(KEY_TRIAL)) {
            options.add(TrialOption.INSTANCE);
        }

        // A missing value becomes "", for which Gson returns null. That case and any parse
        // exception both end as an empty list, so a bad argument leaves only the trial row, or no
        // rows at all.
        String json = requireArguments().getString(KEY_SUBSCRIPTIONS);
        if (json == null) {
            json = "";
        }

        Type type = new SubscriptionListType().getType();

        List<PlanningSubscription> subscriptions;
        try {
            subscriptions = (List<PlanningSubscription>) new com.google.gson.Gson().fromJson(json, type);
        } catch (Throwable e) {
            subscriptions = java.util.Collections.emptyList();
        }
        if (subscriptions == null) {
            subscriptions = java.util.Collections.emptyList();
        }

        // Each plan is wrapped in a SubscriptionOption, keeping the server order after the trial.
        ArrayList<SubscriptionOption> subscriptionOptions = new ArrayList<>(subscriptions.size());
        for (PlanningSubscription subscription : subscriptions) {
            subscriptionOptions.add(new SubscriptionOption(subscription));
        }
        options.addAll(subscriptionOptions);

        PurchaseAdapter adapter = subscriptionAdapter;

        // Prefer the trial; otherwise the subscription with the largest discount.
        PlanningPurchaseOption initialOption = null;
        for (PlanningPurchaseOption candidate : options) {
            if (candidate instanceof TrialOption) {
                initialOption = candidate;
                break;
            }
        }

        if (initialOption == null) {
            ArrayList<SubscriptionOption> candidates = new ArrayList<>();
            for (PlanningPurchaseOption candidate : options) {
                if (candidate instanceof SubscriptionOption) {
                    candidates.add((SubscriptionOption) candidate);
                }
            }

            // Keeps the first plan and replaces it only when a later plan has a strictly higher
            // percentage, so ties go to the earlier plan. Example: 10%, 25%, 25% picks the second
            // plan, and when every plan scores 0.0 the first plan is chosen.
            SubscriptionOption best = null;
            Iterator<SubscriptionOption> iterator = candidates.iterator();
            if (iterator.hasNext()) {
                best = iterator.next();
                if (iterator.hasNext()) {
                    double bestPercent = calculateDiscountPercent(best.subscription);
                    do {
                        SubscriptionOption candidate = iterator.next();
                        double percent = calculateDiscountPercent(candidate.subscription);
                        if (Double.compare(bestPercent, percent) < 0) {
                            best = candidate;
                            bestPercent = percent;
                        }
                    } while (iterator.hasNext());
                }
            }
            initialOption = best;
        }

        String initialId = initialOption != null ? initialOption.id() : null;

        // The adapter's list is cleared and refilled in place, so the adapter keeps the same list
        // instance.
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(options);

        // Keep the current selection if it is still listed, else fall back to the initial option.
        boolean keepsSelection = false;
        for (Object item : items) {
            if (Objects.equals(((PlanningPurchaseOption) item).id(), (String) adapter.selectedKey)) {
                keepsSelection = true;
                break;
            }
        }

        if (!keepsSelection) {
            boolean hasInitial = false;
            if (initialId != null) {
                for (Object item : items) {
                    if (Objects.equals(((PlanningPurchaseOption) item).id(), initialId)) {
                        hasInitial = true;
                        break;
                    }
                }
            }
            // selectedKey ends as null when neither the old key nor the initial option is listed,
            // for example when the list is empty.
            adapter.selectedKey = hasInitial ? initialId : null;
        }

        // Notified only after both the list and the key are final, so rows bind with the resulting
        // selection.
        adapter.notifyDataSetChanged();

        // The adapter's owner reference is invoked directly with the option matching selectedKey,
        // or with null when none matches, so the first selection is reported without waiting for a
        // tap.
        IndexedFunctionReference selectionListener = (IndexedFunctionReference) adapter.owner;

        Object selected = null;
        for (Object item : items) {
            if (Objects.equals(((PlanningPurchaseOption) item).id(), (String) adapter.selectedKey)) {
                selected = item;
                break;
            }
        }

        selectionListener.invoke((PlanningPurchaseOption) selected);

        ((MaterialButton) binding.submitButton).setOnClickListener(new ActionClickListener4(this, 5));
    }

    /**
     * Drops the applied discount and its row highlight, and empties the code field and error. It
     * then refreshes the header, prices and cancelability in that order, so each refresh sees the
     * cleared state.
     */
    public final void resetSelection() {
        appliedDiscount = null;

        PurchaseAdapter adapter = subscriptionAdapter;

        // The highlight is cleared before selectById is called with that same row's id.
        DiscountHighlight highlight = (DiscountHighlight) adapter.selectedIds;

        if (highlight != null) {
            String optionId = highlight.optionId;
            adapter.selectedIds = null;
            adapter.selectById(optionId);
        }

        ((TextInputEditText) binding.codeInput).setText("");

        ((TextView) binding.codeErrorText).setVisibility(View.GONE);

        updateHeaderText();

        updatePriceDisplay();

        updateSubmitState();
    }

    /**
     * Clears focus first so the field stops receiving input. The input-method service is looked up
     * on each call and used only when it is an InputMethodManager.
     */
    public final void hideKeyboard() {
        ((TextInputEditText) binding.codeInput).clearFocus();

        Object service = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        );

        InputMethodManager imm =
            service instanceof InputMethodManager
                ? (InputMethodManager) service
                : null;

        if (null != imm) {
            imm.hideSoftInputFromWindow(
                ((TextInputEditText) binding.codeInput).getWindowToken(),
                0
            );
        }
    }

    /**
     * Closing the card also discards any applied code through resetSelection. It does nothing
     * while the card is closed or a code check is running. The binding is captured in a local, so
     * the end action works on the views that existed when the collapse began.
     */
    public final void collapseDiscountCard(boolean animate) {
        if (!isCardShown || isDiscountChecking) {
            return;
        }

        PlanningPurchaseBinding safeBinding = binding;

        if (null == safeBinding) {
            return;
        }

        resetSelection();

        hideKeyboard();

        RunnableTask afterCollapse = new RunnableTask(10, this, safeBinding);

        MaterialCardView card = (MaterialCardView) safeBinding.discountCard;

        // Without animation the end runnable runs at once. With animation the card fades out,
        // shrinks to 96% and moves down 16dp over 180 ms before the runnable runs; at density 3
        // that is 48 pixels.
        if (!animate) {
            card.animate().cancel();
            afterCollapse.run();
            return;
        }

        card
            .animate()
            .alpha(0f)
            .scaleX(0.96f)
            .scaleY(0.96f)
            .translationY(16f * getResources().getDisplayMetrics().density)
            .setDuration(180L)
            .withEndAction(afterCollapse)
            .start();
    }

    /**
     * With no discount there is nothing to lose, so the card collapses directly. Otherwise a
     * confirmation dialog opens whose positive button goes to PurchaseDialogListener with index 0;
     * the negative button has no listener and only closes the dialog.
     */
    public final void confirmRemoveDiscount() {
        if (appliedDiscount == null) {
            collapseDiscountCard(true);
            return;
        }

        AlertDialogBuilder dialog = new AlertDialogBuilder(requireContext(), 0)
                .setTitle("\u0644\u063a\u0648 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641");
        dialog.params.message = "\u0622\u06cc\u0627 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0627\u0639\u0645\u0627\u0644\u200c\u0634\u062f\u0647 \u0644\u063a\u0648 \u0634\u0648\u062f\u061f\n\n\u0627\u06af\u0631 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u062f \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f\u060c \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u062f \u0627\u06cc\u0646 \u06a9\u062f \u0631\u0627 \u0644\u063a\u0648 \u06a9\u0631\u062f\u0647 \u0648 \u0633\u067e\u0633 \u06a9\u062f \u062f\u06cc\u06af\u0631\u06cc \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.";
        dialog.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", null);
        dialog.setPositiveButton("\u0644\u063a\u0648 \u06a9\u062f", new PurchaseDialogListener(this, 0));
        dialog.show();
    }

    /**
     * Receives the newly picked option, or null for none. A discount survives only when the new
     * option is a subscription whose pp_id equals the discount's ppId. Otherwise the code, error
     * and highlight are cleared as resetSelection does, except for the header refresh, which
     * happens at the end of this method.
     */
    public final void onSelectionChanged(PlanningPurchaseOption option) {
        boolean isSubscription = option instanceof SubscriptionOption;

        PlanningSubscription subscription =
            isSubscription
                ? ((SubscriptionOption) option).subscription
                : null;

        Long planId =
            null != subscription
                ? subscription.getPp_id()
                : null;

        AppliedDiscount discount = appliedDiscount;

        if (
            discount != null
                && (planId == null || discount.ppId != planId)
        ) {
            appliedDiscount = null;

            PurchaseAdapter adapter = subscriptionAdapter;

            DiscountHighlight highlight = (DiscountHighlight) adapter.selectedIds;

            if (highlight != null) {
                String optionId = highlight.optionId;
                adapter.selectedIds = null;
                adapter.selectById(optionId);
            }

            ((TextInputEditText) binding.codeInput).setText("");
            ((TextView) binding.codeErrorText).setVisibility(View.GONE);

            updateSubmitState();
        }

        // Assigned before collapseDiscountCard, because the collapse path runs resetSelection and
        // updateHeaderText, which read this field.
        selectedOption = option;

        // Switching to the trial or to no selection hides an open card at once, without animation.
        if (
            !isSubscription && isCardShown
        ) {
            collapseDiscountCard(false);
        }

        ((MaterialButton) binding.submitButton).setEnabled(
            null != option && !isLoading && !isDiscountChecking
        );

        updatePriceDisplay();

        // While the gateway request runs, setGatewayBusy owns the submit label, so the label and
        // header are left as they are. setGatewayBusy calls back here when loading ends.
        if (isLoading) {
            return;
        }

        MaterialButton submitButton = (MaterialButton) binding.submitButton;

        BaseBundle arguments = getArguments();

        String submitText;

        // Renewal wording takes priority over the option type, so the trial and a plan show the
        // same label in renewal mode.
        if (arguments != null && arguments.getBoolean(ARG_RENEWAL, false)) {
            submitText = "\u067e\u0631\u062f\u0627\u062e\u062a \u0648 \u062a\u0645\u062f\u06cc\u062f";
        } else if (Objects.equals(option, TrialOption.INSTANCE)) {
            submitText = "\u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0631\u0627\u06cc\u06af\u0627\u0646";
        } else if (isSubscription) {
            submitText = "\u067e\u0631\u062f\u0627\u062e\u062a \u0648 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc";
        } else {
            // A null option gets the fallback label; any other type ends in
            // SwitchedDispatcher.throwNoWhenBranchMatched before the header is refreshed.
            if (option != null) {
                SwitchedDispatcher.throwNoWhenBranchMatched();
                return;
            }
            submitText = "\u0627\u062f\u0627\u0645\u0647";
        }

        submitButton.setText(submitText);

        updateHeaderText();
    }

    /**
     * Copies a downloaded APK into Downloads/StudyplannerApp and returns its location. On the
     * success paths and on a failed MediaStore write the source file is deleted afterwards. A
     * missing source ends in SwitchedDispatcher.throwIllegalStateMessage before anything is
     * written.
     */
    public final ApkLocation saveApkToDownloads(File sourceFile) throws IOException {
        if (!sourceFile.exists()) {
            SwitchedDispatcher.throwIllegalStateMessage("Downloaded APK does not exist");
            return null;
        }

        Context context = requireContext();

        // From Android 10 (API 29) the copy goes through MediaStore rather than a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();

            String relativePath =
                Environment.DIRECTORY_DOWNLOADS + "/StudyplannerApp/";

            // Remove copies left by earlier downloads.
            try (Cursor cursor = resolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                new String[]{"_id"},
                "_display_name = ? AND relative_path LIKE ?",
                new String[]{
                    APK_NAME,
                    relativePath + "%"
                },
                null
            )) {
                // The LIKE pattern ends with %, so matching names in the folder and its subfolders
                // are found. Each one is deleted through its own content URI.
                if (null != cursor) {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));

                        resolver.delete(
                            ContentUris.withAppendedId(
                                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                id
                            ),
                            null,
                            null
                        );
                    }
                }
            }

            ContentValues values = new ContentValues();
            values.put("_display_name", APK_NAME);
            values.put("mime_type", "application/vnd.android.package-archive");
            values.put("relative_path", relativePath);
            // is_pending set to 1 keeps the new entry hidden from other apps until the copy has
            // finished and it is set back to 0 below.
            values.put("is_pending", Integer.valueOf(1));

            Uri destinationUri = resolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                values
            );
            if (null == destinationUri) {
                SwitchedDispatcher.throwIllegalStateMessage("Could not create APK destination");
                return null;
            }

            try {
                try (OutputStream output = resolver.openOutputStream(destinationUri, "w")) {
                    // A null stream is turned into an IOException, so it goes through the same
                    // cleanup as a failed copy.
                    if (output == null) {
                        throw new IOException(
                            "Could not open APK destination"
                        );
                    }
                    try (FileInputStream input = new FileInputStream(sourceFile)) {
                        kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                    }
                }

                values.clear();
                values.put("is_pending", Integer.valueOf(0));

                resolver.update(destinationUri, values, null, null);
            } catch (Throwable exception) {
                try {
                    resolver.delete(destinationUri, null, null);
                    throw exception;
                } finally {
                    sourceFile.delete();
                }
            }

            sourceFile.delete();

            return new ApkLocation(
                destinationUri
            );
        }

        // Before Android 10 the file is written directly under the public Downloads folder. The
        // subfolder is created when needed, and any existing file of the same name is deleted
        // first.
        File directory = new File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ),
            "StudyplannerApp"
        );

        if (!directory.exists() && !directory.mkdirs()) {
            SwitchedDispatcher.throwIllegalStateMessage("Could not create official APK directory");
            return null;
        }

        File destinationFile = new File(directory, APK_NAME);

        if (
            destinationFile.exists()
                && !destinationFile.delete()
        ) {
            SwitchedDispatcher.throwIllegalStateMessage("Could not replace existing APK");
            return null;
        }

        try (FileOutputStream output = new FileOutputStream(destinationFile)) {
            try (FileInputStream input = new FileInputStream(sourceFile)) {
                kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
            }
        }

        sourceFile.delete();

        // Returns a FileProvider content URI rather than a file path. Its authority is the package
        // name plus ".fileprovider", which must match a provider declared by the app.
        Uri uri = FileProvider.getUriForFile(
            context,
            context.getPackageName() + ".fileprovider",
            destinationFile
        );
        return new ApkLocation(
            Objects.requireNonNull(uri)
        );
    }

    /**
     * Checks the entered code locally, then asks the server whether it applies to the selected
     * plan. The checks run in order and stop at the first failure: a subscription is selected, the
     * code is non-empty and alphanumeric, the parent is a DarslogFragment, the user is signed in,
     * the plan id is usable and the device is online. Only then is the check marked as running and
     * the request sent.
     */
    public final void applyDiscountCode() {
        PlanningPurchaseOption appliedOption = selectedOption;

        SubscriptionOption option =
            appliedOption instanceof SubscriptionOption
                ? (SubscriptionOption) appliedOption
                : null;

        // The trial and an empty selection have nothing to check.
        if (null == option) return;

        Editable editableText = ((TextInputEditText) binding.codeInput).getText();

        String code =
            editableText != null
                ? at3.r0(
                    editableText.toString()
                ).toString()
                : null;

        code = null == code ? "" : code;

        // An empty code gets a short snackbar anchored to the apply button instead of the inline
        // error, so the error line stays as it was.
        if (code.length() == 0) {
            Snackbar snackbar = Snackbar.make(
                null,
                (KeyboardDismissFrameLayout) binding.root,
                "\u0644\u0637\u0641\u0627\u064b \u06a9\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.",
                -1
            );
            snackbar.setAnchorView((MaterialButton) binding.applyCodeButton);
            snackbar.show();

            return;
        }

        if (!ALPHANUMERIC_PATTERN.matches(code)) {
            showError(
                "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0641\u0642\u0637 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0634\u0627\u0645\u0644 \u062d\u0631\u0648\u0641 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u0648 \u0627\u0639\u062f\u0627\u062f \u0628\u0627\u0634\u062f."
            );

            return;
        }

        Fragment parent = getParentFragment();

        DarslogFragment escola =
            parent instanceof DarslogFragment
                ? (DarslogFragment) parent
                : null;

        if (escola == null) {
            showError("\u0627\u0645\u06a9\u0627\u0646 \u0628\u0631\u0631\u0633\u06cc \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.");

            return;
        }

        PlanningSubscription subscription = option.subscription;

        Base base = Base.instance;

        // Without a signed-in session the dialog closes first and the parent's logout runs, rather
        // than showing an error here.
        if (!AppSettings.isLoggedIn()) {
            dismiss();

            escola.logout();

            return;
        }

        Long planId = subscription.getPp_id();

        // The request takes an int plan id, so only ids from 1 to Integer.MAX_VALUE are accepted.
        // For example, 3000000000 is rejected with an error instead of being truncated by the cast
        // below.
        if (null == planId || planId < 1L || planId > Integer.MAX_VALUE) {
            showError(
                "\u0627\u06cc\u0646 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0631\u0627 \u0646\u062f\u0627\u0631\u062f."
            );

            return;
        }

        int pp_id = (int) planId.longValue();

        if (AppSettings.isNetworkOffline()) {
            showError(
                "\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a."
            );

            return;
        }

        // Marks the check as running before sending. This disables the close button, list and
        // submit, and through updatePriceDisplay the input and apply button.
        setPaymentInProgress(true);

        MainActivity mainActivity = MainActivity.instance;

        CallRegistry tracker = AppContainer.getCallRegistry();

        String requestTag =
            escola.getStudentKey();

        ApiClient client = AppContainer.getApiClient();

        String token = AppSettings.getAuthorizationHeader();
        PlanningDiscountReq req = new PlanningDiscountReq(code, 3);
        Call<PlanningDiscountRes> call = client.service.applyDiscount(token, pp_id, req);

        // The call is registered under the parent's student key before it is enqueued. The
        // callback receives the plan id and the exact code that were sent.
        tracker.register(requestTag, call);

        call.enqueue(
            new DiscountCheckCallback(
                escola,
                this,
                planId,
                code
            )
        );
    }

    /**
     * With no discount the dialog closes at once. With one, the user confirms first, and the
     * positive button goes to PurchaseDialogListener with index 1.
     */
    public final void onClose() {
        if (appliedDiscount == null) {
            dismiss();
            return;
        }

        AlertDialogBuilder dialog = new AlertDialogBuilder(requireContext(), 0)
                .setTitle("\u0628\u0633\u062a\u0646 \u0635\u0641\u062d\u0647 \u062e\u0631\u06cc\u062f");
        dialog.params.message = "\u0628\u0627 \u0628\u0633\u062a\u0646 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647\u060c \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u067e\u0627\u06a9 \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u062c\u062f\u062f \u0628\u0627\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0622\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.";
        dialog.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", null);
        dialog.setPositiveButton("\u0628\u0633\u062a\u0646 \u0635\u0641\u062d\u0647", new PurchaseDialogListener(this, 1));
        dialog.show();
    }

    /**
     * Shows or hides the overlay and makes the content inert while loading: its children cannot
     * take focus and it is dimmed. It is dimmed to 0.82 on API 31 and later, where a blur is also
     * applied, and to 0.48 otherwise. It returns without effect once the view is gone.
     */
    public final void setLoadingOverlay(boolean loading) {
        PlanningPurchaseBinding safeBinding = binding;

        if (null == safeBinding) {
            return;
        }

        ((View) safeBinding.loadingOverlay).setVisibility(
            loading ? View.VISIBLE : View.GONE
        );

        LinearLayout content = (LinearLayout) safeBinding.contentLayout;

        content.setEnabled(!loading);

        content.setDescendantFocusability(
            loading
                ? ViewGroup.FOCUS_BLOCK_DESCENDANTS
                : ViewGroup.FOCUS_AFTER_DESCENDANTS
        );

        float alpha = !loading
            ? 1.0F
            : Build.VERSION.SDK_INT >= 31
            ? 0.82f
            : 0.48f;

        content.setAlpha(alpha);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffect effect;
            if (loading) {
                Shader.TileMode mode = Shader.TileMode.CLAMP;
                effect = RenderEffectHelper.createBlurEffect();
            } else {
                effect = null;
            }

            content.setRenderEffect(effect);
        }

        updateSubmitState();
    }

    /**
     * Enters or leaves the code-check state. Submit is enabled only with a selection and with
     * neither a check nor a gateway request running. updatePriceDisplay then refreshes the input,
     * the collapse button and the apply button for the new state.
     */
    public final void setPaymentInProgress(boolean inProgress) {
        isDiscountChecking = inProgress;

        updateSubmitState();

        ((AppCompatImageButton) binding.closeButton).setEnabled(!inProgress);

        ((RecyclerView) binding.subscriptionList).setEnabled(!inProgress);

        ((MaterialButton) binding.submitButton).setEnabled(
            null != this.selectedOption && !inProgress && !isLoading
        );

        updatePriceDisplay();
    }

    /**
     * Enters or leaves the gateway-request state. Entering disables submit and shows the given
     * text on it. Leaving calls onSelectionChanged with the current option, which re-enables the
     * button, restores its label and keeps any discount belonging to that option.
     */
    public final void setGatewayBusy(
        String text,
        boolean loading
    ) {
        PlanningPurchaseBinding safeBinding = binding;

        if (null == safeBinding) {
            return;
        }

        MaterialButton button = (MaterialButton) safeBinding.submitButton;

        isLoading = loading;

        updateSubmitState();

        ((AppCompatImageButton) safeBinding.closeButton).setEnabled(!loading);
        ((RecyclerView) safeBinding.subscriptionList).setEnabled(!loading);
        updatePriceDisplay();
        if (loading) {
            button.setEnabled(false);
            button.setText(text);
            return;
        }
        onSelectionChanged(selectedOption);
    }

    /**
     * Any reported error also drops the applied discount and ends the check. The discount is
     * cleared before setPaymentInProgress, so its price refresh already sees no discount, and the
     * header is refreshed last for the same reason.
     */
    public final void showError(String message) {
        appliedDiscount = null;

        setPaymentInProgress(false);

        TextView errorText = (TextView) binding.codeErrorText;

        errorText.setText(message);

        errorText.setTextColor(
            requireContext().getColor(2131100493)
        );

        errorText.setVisibility(View.VISIBLE);

        updateHeaderText();
    }

    /**
     * Runs only when the fragment is attached and its view still exists, so a late callback after
     * closing does nothing.
     */
    public final void showToast(String message) {
        if (isAdded() && binding != null) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * setGatewayBusy is called with loading false, so the given text is not shown and the submit
     * button returns to its normal state. The message then appears as a long toast if the fragment
     * is still attached.
     */
    public final void showConnectingToast(String message) {
        setGatewayBusy(
            "\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647\u2026",
            false
        );
        if (isAdded()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle context) {
        super.onCreate(context);
        // 0 is DialogFragment.STYLE_NORMAL, combined with the app's theme resource.
        setStyle(0, 2132083082);
    }

    /**
     * Ends the busy state and closes the sheet; the parent screen shows what comes next.
     */
    public final void dismissProgress() {
        // isLoading is cleared even when the fragment is no longer attached.
        // dismissAllowingStateLoss avoids the exception that dismiss throws after the state has
        // been saved.
        isLoading = false;
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Same pattern as showConnectingToast: the busy state ends with a different unused text, then
     * a long toast appears if the fragment is still attached.
     */
    public final void showActivationToast(String message) {
        setGatewayBusy("\u062f\u0631 \u062d\u0627\u0644 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc\u2026", false);
        if (isAdded()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A purchase needs a signed-in student: without one the purchase screen closes, and the
     * caller sends the parent screen to its login.
     */
    public final void handleNotLoggedIn() {
        dismiss();
    }
}
