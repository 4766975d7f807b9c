/*
 * List adapter with two modes fixed by its constructor: viewType 0 shows exam books for
 * FinalExamBooksFragment, and any other value shows purchasable planning options.
 * onCreateViewHolder and onBindViewHolder both switch on viewType, so each mode creates and binds
 * only its own holder type. The selection fields change meaning by mode. Book mode tracks expanded
 * book ids and a FragmentManager for download dialogs, while plan mode tracks the selected option
 * id and reads an optional DiscountHighlight. selectPlan and selectById update state and call
 * notifyItemChanged only for the affected rows, and each bind redraws its card in full.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import ir.privitra.app.FinalExamBooksFragment;
import ir.privitra.app.model.res.PlanningSubscription;

import java.io.File;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.regex.Pattern;

public final class PurchaseAdapter extends AdapterBase {
    /**
     * 0 selects the exam-book layout and binding, and any other value selects the plan-card path;
     * each constructor sets it once.
     */
    public final int viewType;
    public final Object owner;
    public final ArrayList items;
    public final Serializable extra;
    /**
     * In book mode this is a LinkedHashSet of book ids whose action row is expanded; in plan mode
     * the plan binding reads it as an optional DiscountHighlight, and it is otherwise null.
     */
    public Object selectedIds;
    /**
     * In book mode this is the activity's FragmentManager, used to show download dialogs; in plan
     * mode it is the id String of the selected option, null until selectPlan sets one.
     */
    public Object selectedKey;

    /**
     * Plan mode: items starts empty and both selection fields start null; selectPlan calls the
     * first listener with the chosen option.
     */
    public PurchaseAdapter(IndexedFunctionReference planSelectionListener, IndexedFunctionReference extraListener) {
        this.viewType = 1;
        this.owner = planSelectionListener;
        this.extra = extraListener;
        this.items = new ArrayList();
    }

    /**
     * Book mode: the caller's list instance is kept rather than copied, so later changes to it
     * appear after a notify call; requireActivity throws unless the fragment is attached.
     */
    public PurchaseAdapter(FinalExamBooksFragment finalExamBooksFragment, ArrayList arrayList, Integer num) {
        this.viewType = 0;
        arrayList.getClass();
        this.owner = finalExamBooksFragment;
        this.items = arrayList;
        this.extra = num;
        this.selectedIds = new LinkedHashSet();
        this.selectedKey = finalExamBooksFragment.requireActivity().getSupportFragmentManager();
    }

    /**
     * Groups digits with US separators, converts the digits, then appends a fixed unit suffix;
     * e.g. 1250000 becomes "1,250,000" before its digits are converted.
     */
    public static String formatPrice(long j) {
        String format = NumberFormat.getNumberInstance(Locale.US).format(j);
        format.getClass();
        return toPersianDigits(format) + " \u062a\u0648\u0645\u0627\u0646";
    }

    // Replaces ASCII digits with Persian digits.
    public static String toPersianDigits(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(length);
        // The check '0' <= c < ':' covers exactly '0' to '9', since ':' follows '9'; c - '0'
        // indexes the table, so '7' maps to its eighth entry, and separators such as ',' pass
        // through unchanged.
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if ('0' <= charAt && charAt < ':') {
                charAt = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".charAt(charAt - '0');
            }
            sb.append(charAt);
        }
        return sb.toString();
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same backing list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        int i2 = this.viewType;
        ArrayList arrayList = this.items;
        switch (i2) {
            case 0:
                BookViewHolder bookViewHolder = (BookViewHolder) viewHolderBase;
                BookViewHolder bookViewHolder2 = bookViewHolder;
                View view = bookViewHolder.selectionView;
                Object obj = arrayList.get(i);
                obj.getClass();
                String str = ((ExamBook) obj).title;
                bookViewHolder2.title.setText(str);
                Object obj2 = arrayList.get(i);
                obj2.getClass();
                String str2 = ((ExamBook) obj2).imageUrl;
                ImageView imageView = bookViewHolder2.coverImage;
                str2.getClass();
                ViewUtils2.loadImage(imageView, str2);
                TextView textView = bookViewHolder2.questionCount;
                Object obj3 = arrayList.get(i);
                obj3.getClass();
                textView.setText(((ExamBook) obj3).questionCount + " \u0633\u0648\u0627\u0644");
                Object obj4 = arrayList.get(i);
                obj4.getClass();
                ExamBook examBook = (ExamBook) obj4;
                // The local PDF name is a fixed prefix, the title and ".pdf", resolved inside
                // PdfStorage.directory; the same name and file go to all three action listeners.
                String str3 = StringUtils2.concat("\u0628\u0627\u0631\u0645\u200c\u0628\u0646\u062f\u06cc ", examBook.title, ".pdf");
                File file = new File(PdfStorage.directory, str3);
                View view2 = bookViewHolder.itemView;
                ColorStateList valueOf = ColorStateList.valueOf(view2.getContext().getColor(2131099794));
                valueOf.getClass();
                ImageButton imageButton = bookViewHolder2.firstButton;
                ImageButton imageButton2 = bookViewHolder2.secondButton;
                ImageButton imageButton3 = bookViewHolder2.thirdButton;
                ImageButton imageButton4 = bookViewHolder2.expandButton;
                // All four buttons share one tint, resolved from the item view's context.
                Iterator it = CollectionUtils.listOf(new ImageButton[]{imageButton, imageButton2, imageButton3, imageButton4}).iterator();
                while (it.hasNext()) {
                    ((ImageButton) it.next()).setImageTintList(valueOf);
                }
                int i3 = examBook.id;
                // Expanded state is restored without animation on every bind, because a recycled
                // holder may still show the previous book's expanded or collapsed row.
                setActionsExpanded(bookViewHolder2, i3, ((LinkedHashSet) this.selectedIds).contains(Integer.valueOf(i3)), false);
                // Listeners are reassigned on each bind so that they capture this position's book,
                // holder and file rather than those from an earlier bind.
                imageButton4.setOnClickListener(new ClickHandler(this, examBook, bookViewHolder2, 5));
                imageButton.setOnClickListener(new ActionClickListener(this, bookViewHolder2, examBook, file, str3, 0));
                imageButton2.setOnClickListener(new ActionClickListener(this, bookViewHolder2, examBook, file, str3, 1));
                imageButton3.setOnClickListener(new ActionClickListener(this, bookViewHolder2, examBook, file, str3, 2));
                view2.setOnClickListener(new TitleClickListener(this, bookViewHolder2, str, 3));
                view.setOnClickListener(new OnClickDispatcher(4, this, bookViewHolder2));
                view.setOnLongClickListener(new CardLongClickListener(this, bookViewHolder2));
                return;
            default:
                PlanViewHolder planViewHolder = (PlanViewHolder) viewHolderBase;
                PlanViewHolder planViewHolder2 = planViewHolder;
                PlanningPurchaseOption planItem = (PlanningPurchaseOption) arrayList.get(i);
                // A card counts as selected when its option id matches selectedKey through
                // PlanningAlarmUtils.safeEquals.
                boolean safeEquals = PlanningAlarmUtils.safeEquals(((PlanningPurchaseOption) arrayList.get(i)).id(), (String) this.selectedKey);
                planItem.getClass();
                ProviderBundle providerBundle = planViewHolder2.bundle;
                PurchaseAdapter purchaseAdapter = planViewHolder2.adapter;
                MaterialCardView materialCardView = (MaterialCardView) providerBundle.card;
                TextView textView2 = (TextView) providerBundle.discountLabel;
                TextView textView3 = (TextView) providerBundle.originalPriceLabel;
                TextView textView4 = (TextView) providerBundle.priceLabel;
                TextView textView5 = (TextView) providerBundle.descriptionLabel;
                TextView textView6 = (TextView) providerBundle.titleLabel;
                materialCardView.setChecked(safeEquals);
                View view3 = (MaterialCardView) providerBundle.root;
                // The stroke is 1 dp converted to pixels; e.g. density 2.75 gives 2.75, which
                // rounds to 3.
                materialCardView.setStrokeWidth(ConcurrencyUtils.roundToInt(1.0f * view3.getResources().getDisplayMetrics().density));
                // Stroke and background colors follow the same priority: selected first, then any
                // TrialOption, then the default.
                materialCardView.setStrokeColor(view3.getContext().getColor(safeEquals ? 2131099779 : planItem instanceof TrialOption ? 2131100504 : 2131099775));
                materialCardView.setCardBackgroundColor(view3.getContext().getColor(safeEquals ? 2131099777 : planItem instanceof TrialOption ? 2131100503 : 2131099772));
                // The TrialOption.INSTANCE card uses fixed title, description and price texts and
                // hides the original-price and discount labels; each label's visibility is set
                // explicitly because holders are reused.
                if (planItem.equals(TrialOption.INSTANCE)) {
                    textView6.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0631\u0627\u06cc\u06af\u0627\u0646");
                    textView5.setText("\u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0631\u0627\u06cc\u06af\u0627\u0646 \u0628\u0631\u0627\u06cc \u062a\u062c\u0631\u0628\u0647 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc");
                    textView5.setVisibility(0);
                    textView4.setText("\u06f0 \u062a\u0648\u0645\u0627\u0646");
                    textView3.setVisibility(8);
                    textView2.setVisibility(8);
                } else if (planItem instanceof SubscriptionOption) {
                    SubscriptionOption subscriptionPlan = (SubscriptionOption) planItem;
                    PlanningSubscription planningSubscription = subscriptionPlan.subscription;
                    String name = planningSubscription.getName();
                    String trim = null;
                    // Collapse runs of whitespace in the plan name; fall back to a default title when blank.
                    if (name != null && (trim = StringUtils.trim(name).toString()) != null) {
                        Pattern pattern = Pattern.compile("\\s+");
                        pattern.getClass();
                        // E.g. "Gold   Plan" collapses to "Gold Plan"; a name that ends up empty
                        // falls through to the default title.
                        trim = pattern.matcher(trim).replaceAll(" ");
                        trim.getClass();
                        if (trim.length() <= 0) {
                            trim = null;
                        }
                    }
                    if (trim == null) {
                        trim = "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc";
                    }
                    textView6.setText(trim);
                    textView5.setVisibility(8);
                    DiscountHighlight examProgress = (DiscountHighlight) purchaseAdapter.selectedIds;
                    // The DiscountHighlight prices are used only for the selected card, and only
                    // when its optionId matches this option; every other case uses the
                    // subscription's own prices.
                    if (examProgress != null && safeEquals && examProgress.optionId.equals(subscriptionPlan.id())) {
                        long j = examProgress.finalPrice;
                        // Savings are clamped at 0, and the percent is rounded against the
                        // original price with a guard against division by zero; e.g. original
                        // 200000 and final 150000 give 50000 saved and 25 percent.
                        long j2 = examProgress.originalPrice - j;
                        if (j2 < 0) {
                            j2 = 0;
                        }
                        int roundToInt = examProgress.originalPrice > 0 ? ConcurrencyUtils.roundToInt((j2 * 100.0d) / examProgress.originalPrice) : 0;
                        textView4.setText(formatPrice(j));
                        textView3.setText(formatPrice(examProgress.originalPrice));
                        // OR-ing 16 (Paint.STRIKE_THRU_FLAG) strikes through the original price.
                        textView3.setPaintFlags(textView3.getPaintFlags() | 16);
                        textView3.setVisibility(0);
                        textView2.setText(toPersianDigits(Integer.valueOf(roundToInt).toString()).concat("\u066a \u062a\u062e\u0641\u06cc\u0641"));
                        textView2.setVisibility(0);
                    } else {
                        Long l;
                        Long l2;
                        // Negative prices are clamped to 0 while null stays null, so a missing
                        // price stays distinct from a zero price in the checks below.
                        Long original_price = planningSubscription.getOriginal_price();
                        if (original_price != null) {
                            long longValue = original_price.longValue();
                            if (longValue < 0) {
                                longValue = 0;
                            }
                            l = Long.valueOf(longValue);
                        } else {
                            l = null;
                        }
                        Long discount_price = planningSubscription.getDiscount_price();
                        if (discount_price != null) {
                            long longValue2 = discount_price.longValue();
                            if (longValue2 < 0) {
                                longValue2 = 0;
                            }
                            l2 = Long.valueOf(longValue2);
                        } else {
                            l2 = null;
                        }
                        // A discount shows only when the original is positive and the discount
                        // price is below it; e.g. 100000 and 80000 give 20 percent, while equal
                        // prices or a null discount show the plain price.
                        if (l != null && l.longValue() > 0 && l2 != null && l2.longValue() < l.longValue()) {
                            int roundToInt2 = ConcurrencyUtils.roundToInt(((l.longValue() - l2.longValue()) * 100.0d) / l.longValue());
                            textView4.setText(formatPrice(l2.longValue()));
                            textView3.setText(formatPrice(l.longValue()));
                            textView3.setPaintFlags(textView3.getPaintFlags() | 16);
                            textView3.setVisibility(0);
                            textView2.setText(toPersianDigits(Integer.valueOf(roundToInt2).toString()).concat("\u066a \u062a\u062e\u0641\u06cc\u0641"));
                            textView2.setVisibility(0);
                        } else {
                            // Without an original price, a fixed fallback text is shown instead of
                            // a number.
                            textView4.setText(l != null ? formatPrice(l.longValue()) : "\u0642\u06cc\u0645\u062a \u0646\u0627\u0645\u0634\u062e\u0635");
                            // AND-ing with -17 clears only the strike-through bit, undoing what an
                            // earlier bind of a reused holder may have set.
                            textView3.setPaintFlags(textView3.getPaintFlags() & (-17));
                            textView3.setVisibility(8);
                            textView2.setVisibility(8);
                        }
                    }
                } else {
                    // Only the exact TrialOption.INSTANCE and SubscriptionOption are handled; any
                    // other option goes to throwNoWhenBranchMatched, and its card gets no click
                    // listener.
                    SwitchedDispatcher.throwNoWhenBranchMatched();
                    return;
                }
                // The card's click listener is bound last, with the option and the holder's
                // adapter.
                materialCardView.setOnClickListener(new ClickListenerFactory(8, planItem, purchaseAdapter));
                return;
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Book holder views are looked up by fixed IDs; each getClass() call throws a
                // NullPointerException at creation if an ID is absent from the layout.
                View inflate = StringUtils2.inflate(viewGroup, 2131558620, viewGroup, false);
                inflate.getClass();
                BookViewHolder bookViewHolder = new BookViewHolder(inflate);
                View findViewById = inflate.findViewById(2131362409);
                findViewById.getClass();
                bookViewHolder.coverImage = (ImageView) findViewById;
                View findViewById2 = inflate.findViewById(2131363097);
                findViewById2.getClass();
                bookViewHolder.title = (TextView) findViewById2;
                View findViewById3 = inflate.findViewById(2131363094);
                findViewById3.getClass();
                bookViewHolder.selectionView = findViewById3;
                View findViewById4 = inflate.findViewById(2131363098);
                findViewById4.getClass();
                bookViewHolder.questionCount = (TextView) findViewById4;
                ImageView imageView = (ImageView) inflate.findViewById(2131362417);
                View findViewById5 = inflate.findViewById(2131361959);
                findViewById5.getClass();
                bookViewHolder.actionsContainer = (LinearLayout) findViewById5;
                View findViewById6 = inflate.findViewById(2131362028);
                findViewById6.getClass();
                bookViewHolder.expandButton = (ImageButton) findViewById6;
                View findViewById7 = inflate.findViewById(2131362030);
                findViewById7.getClass();
                bookViewHolder.firstButton = (ImageButton) findViewById7;
                View findViewById8 = inflate.findViewById(2131362029);
                findViewById8.getClass();
                bookViewHolder.secondButton = (ImageButton) findViewById8;
                View findViewById9 = inflate.findViewById(2131362027);
                findViewById9.getClass();
                bookViewHolder.thirdButton = (ImageButton) findViewById9;
                return bookViewHolder;
            default:
                View inflate2 = StringUtils2.inflate(viewGroup, 2131558536, viewGroup, false);
                // i2 always holds the ID currently being looked up, so when a lookup returns null
                // the log names that missing view's resource.
                int i2 = 2131362217;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate2, 2131362217);
                if (textView != null) {
                    i2 = 2131362342;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate2, 2131362342);
                    if (textView2 != null) {
                        i2 = 2131362639;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate2, 2131362639);
                        if (textView3 != null) {
                            i2 = 2131362640;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate2, 2131362640);
                            if (textView4 != null) {
                                // The inflated root itself is the MaterialCardView and is passed
                                // twice to ProviderBundle.
                                MaterialCardView materialCardView = (MaterialCardView) inflate2;
                                i2 = 2131362884;
                                TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate2, 2131362884);
                                if (textView5 != null) {
                                    ProviderBundle providerBundle = new ProviderBundle(materialCardView, textView, textView2, textView3, textView4, materialCardView, textView5);
                                    return new PlanViewHolder(this, providerBundle);
                                }
                            }
                        }
                    }
                }
                Logger2.error("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                // After logging, null is returned instead of a holder.
                return null;
        }
    }

    /**
     * Refreshes only the first row whose option id equals str and leaves selectedKey untouched; if
     * nothing matches, nothing is refreshed.
     */
    public void selectById(String str) {
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (PlanningAlarmUtils.safeEquals(((PlanningPurchaseOption) it.next()).id(), str)) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) {
            notifyItemChanged(i);
        }
    }

    /**
     * Runs action at once when file already exists. Otherwise it shows a download dialog named
     * with a ".pdf" suffix, passing baromImageUrl and str, and hands file and action to its
     * DownloadCallback. This works only in book mode, where selectedKey holds the FragmentManager.
     */
    public void redownloadPdf(ExamBook examBook, File file, String str, Action action) {
        if (file.exists()) {
            action.invoke();
            return;
        }
        FileDownloadDialog fileDownloadDialog = new FileDownloadDialog(StringUtils.ensureSuffix(str, ".pdf"), "PDF", examBook.baromImageUrl, str);
        fileDownloadDialog.listener = new DownloadCallback(16, file, action);
        androidx.fragment.app.FragmentManager fragmentManagerHost = (androidx.fragment.app.FragmentManager) this.selectedKey;
        fragmentManagerHost.getClass();
        fileDownloadDialog.show(fragmentManagerHost, "Redownload");
    }

    public void selectPlan(PlanningPurchaseOption planItem) {
        // Nothing happens when the option is already selected, the list is empty, or no item has
        // the option's id, so the owner listener fires only on a real change.
        if (!PlanningAlarmUtils.safeEquals(planItem.id(), (String) this.selectedKey) && !this.items.isEmpty()) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                if (PlanningAlarmUtils.safeEquals(((PlanningPurchaseOption) it.next()).id(), planItem.id())) {
                    // selectedKey is replaced before either row refreshes, so both rebinds read
                    // the new selection: the old row draws unchecked and the new one checked.
                    String obj = (String) this.selectedKey;
                    this.selectedKey = planItem.id();
                    Iterator it2 = this.items.iterator();
                    int i = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i = -1;
                            break;
                        } else if (PlanningAlarmUtils.safeEquals(((PlanningPurchaseOption) it2.next()).id(), obj)) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    // When no item matches the previous key, only the new row is refreshed; the
                    // owner listener is called after both refresh requests.
                    if (i >= 0) {
                        notifyItemChanged(i);
                    }
                    int i2 = 0;
                    Iterator it3 = this.items.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            i2 = -1;
                            break;
                        } else if (PlanningAlarmUtils.safeEquals(((PlanningPurchaseOption) it3.next()).id(), (String) this.selectedKey)) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                    if (i2 >= 0) {
                        notifyItemChanged(i2);
                    }
                    ((IndexedFunctionReference) this.owner).invoke(planItem);
                    return;
                }
            }
        }
    }

    /**
     * z is the target expanded state and z2 chooses animation; the hidden pose is 72 percent
     * scale, zero alpha and a slide of 18 dp, e.g. 54 px at density 3.
     */
    public void setActionsExpanded(BookViewHolder bookViewHolder, int i, boolean z, boolean z2) {
        View view = bookViewHolder.actionsContainer;
        View view2 = bookViewHolder.expandButton;
        float f = 18;
        View view3 = bookViewHolder.itemView;
        float f2 = view3.getResources().getDisplayMetrics().density * f;
        // Cancelling both running animations first stops an earlier expand or collapse from
        // finishing over the new state; a cancelled collapse also drops its pending end action.
        view.animate().cancel();
        view2.animate().cancel();
        // Without animation, every property jumps to its final value, which is how binding
        // restores state on recycled rows.
        if (!z2) {
            view.setVisibility(z ? 0 : 8);
            view.setAlpha(z ? 1.0f : 0.0f);
            view.setScaleX(z ? 1.0f : 0.72f);
            view.setScaleY(z ? 1.0f : 0.72f);
            view.setTranslationX(z ? 0.0f : f2);
            view2.setRotation(z ? 90.0f : 0.0f);
        } else if (z) {
            // Expanding starts from the hidden pose but visible, then springs in over 240 ms with
            // a slight overshoot while the toggle rotates to 90 degrees.
            view.setVisibility(0);
            view.setAlpha(0.0f);
            view.setScaleX(0.72f);
            view.setScaleY(0.72f);
            view.setTranslationX(f2);
            view.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).translationX(0.0f).setDuration(240L).setInterpolator(new OvershootInterpolator(1.15f)).start();
            view2.animate().rotation(90.0f).setDuration(220L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        } else {
            // Collapsing animates back to the hidden pose in 160 ms but leaves visibility alone;
            // the QueuedEvent end action gets the book id i and the container, and runs only if
            // the animation is not cancelled.
            view.animate().alpha(0.0f).scaleX(0.72f).scaleY(0.72f).translationX(f2).setDuration(160L).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new QueuedEvent(this, i, view, 5)).start();
            view2.animate().rotation(0.0f).setDuration(180L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
    }
}
