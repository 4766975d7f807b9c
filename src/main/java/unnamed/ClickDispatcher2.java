/*
 * One click listener serves many screens: caseId picks a branch, and the four untyped arg fields
 * hold that branch's objects, cast to the expected types on each click. The branches cover a
 * duration picker, book selection toggling, expanding a quiz analysis list, submitting a planning
 * task, re-running an exam export, choosing a product card, applying a purchase offer, toggling a
 * chapter and rebalancing chapter durations. Each branch reads and changes the objects it was
 * built with. A wrong argument order for a caseId therefore shows up only as a ClassCastException
 * when the view is clicked.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

import kotlin.jvm.internal.Ref;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import ir.privitra.app.Base;
import ir.privitra.app.ChapterMultiDetailsFragment;
import ir.privitra.app.QuizAnalysisFragment;
import ir.privitra.app.SingleBookExamFragment;
import ir.privitra.app.model.res.PlanningDayTask;

import java.util.List;
import java.util.Set;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 through 7 falls to the
     * chapter-duration branch.
     */
    public final int caseId;
    /**
     * The four arg fields have no fixed type; caseId sets their meaning. The case 6 constructor
     * stores them in a different order from the general one.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: {
                QuestionCountListener callback = (QuestionCountListener) arg0;
                NumberPicker hourPicker = (NumberPicker) arg1;
                NumberPicker minutePicker = (NumberPicker) arg2;
                ThemedDialog dialog = (ThemedDialog) arg3;
                // Hours and minutes become one total in minutes: 1 hour and 30 minutes passes 90
                // to the callback. The dialog closes after the callback returns.
                int hourMinutes = hourPicker.getValue() * 60;
                callback.invoke(Integer.valueOf(minutePicker.getValue() + hourMinutes));
                dialog.dismiss();
                break;
            }
            case 3: {
                BookSection state = (BookSection) arg0;
                ExamBook book = (ExamBook) arg1;
                BookSelectionAdapter adapter = (BookSelectionAdapter) arg2;
                WeeklyPlanViewHolder holder = (WeeklyPlanViewHolder) arg3;
                int bookId = book.id;
                Set<Integer> ids = state.selectedIds;
                // Toggles the book's id in the shared selection set, so a second click on the same
                // book removes it.
                if (ids.contains(Integer.valueOf(bookId))) {
                    ids.remove(Integer.valueOf(bookId));
                } else {
                    ids.add(Integer.valueOf(bookId));
                }
                // The adapter gets the holder's position only after the set has changed, and then
                // the onDeselect callback runs.
                adapter.startSelection(holder.getPosition());
                adapter.onDeselect.invoke();
                break;
            }
            case 6: {
                View list = (RecyclerView) arg0;
                ThemedDialog dialog = (ThemedDialog) arg3;
                QuizAnalysisFragment fragment = (QuizAnalysisFragment) arg1;
                MaterialButton button = (MaterialButton) arg2;
                // Visibility 0 is View.VISIBLE. The branch flips the list between visible and gone
                // (8), and it sets the sheet behaviour state to 3 only when opening.
                boolean isVisible = list.getVisibility() == 0;
                boolean newVisible = !isVisible;
                if (!isVisible) {
                    dialog.getBehavior().setState(3);
                }

                // The list opens to 200dp, and the sheet's layout change is animated.
                TransitionManager.beginDelayedTransition((ViewGroup) list.getRootView());
                ViewGroup.LayoutParams listParams = list.getLayoutParams();
                listParams.height = fragment.dp(200);
                list.setLayoutParams(listParams);
                list.setVisibility(newVisible ? 0 : 8);
                // The icon and the label both follow the visibility from before the click,
                // matching the toggle above.
                button.setIconResource(!isVisible ? 2131231015 : 2131231014);
                button.setText(!isVisible
                        ? "\u0645\u062e\u0641\u06cc\u200c\u0633\u0627\u0632\u06cc \u0628\u0627\u0632\u0647\u200c\u0647\u0627"
                        : "\u0645\u0634\u0627\u0647\u062f\u0647 \u0628\u0627\u0632\u0647\u200c\u0647\u0627\u06cc \u0645\u0637\u0627\u0644\u0639\u0647 \u0627\u0645\u0631\u0648\u0632");
                break;
            }
            case 4: {
                PlanningDayItemBinding sheetBinding = (PlanningDayItemBinding) arg0;
                ViewModelHolder holder = (ViewModelHolder) arg1;
                PlanningDayTask task = (PlanningDayTask) arg2;
                PlanningTaskViewHolder callbackHolder = (PlanningTaskViewHolder) arg3;
                MaterialButton button = sheetBinding.doneButton;
                // The button is disabled and shows a progress label before the callback runs,
                // which blocks a second submit while one is pending.
                button.setEnabled(false);
                // The final label depends on whether the holder is paused. It is computed before
                // the text changes and is then handed to PlanSubmitListener together with the
                // binding and the task.
                String buttonText = holder.isPaused ? "\u0628\u0627\u0632\u06cc\u0627\u0628\u06cc"
                        : "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f";
                button.setText("\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a...");
                holder.callback.invoke(task, new PlanSubmitListener(callbackHolder, task, sheetBinding, buttonText));
                break;
            }
            case 2: {
                PdfListAdapter adapter = (PdfListAdapter) arg0;
                ExamViewHolder state = (ExamViewHolder) arg1;
                FinalExamModel exam = (FinalExamModel) arg2;
                ExamTypeBinding exportUnit = (ExamTypeBinding) arg3;
                // Clears the stored download state for this exam id on the holder's binding. It
                // then replays a click on the export unit's root layout, so that layout's own
                // handler runs again.
                adapter.clearDownloadState((ExamTypeBinding) state.binding, exam.id);
                ((ConstraintLayout) exportUnit.a).callOnClick();
                break;
            }
            case 1: {
                MaterialCardView card = (MaterialCardView) arg0;
                ProductFragmentBinding binding = (ProductFragmentBinding) arg1;
                DiscountCodeDialog dialog = (DiscountCodeDialog) arg2;
                List<MaterialCardView> cards = (List<MaterialCardView>) arg3;

                // Clicks on cards without a tag are ignored, as are any clicks while the continue
                // button is not visible.
                if (card.getTag() == null) {
                    return;
                }
                MaterialButton btn = binding.continueButton;
                if (btn.getVisibility() != 0) {
                    return;
                }

                // Switching to a different card while a discount is applied asks for confirmation
                // first. The positive button hands the card to CardSelectListener, and this click
                // returns without selecting anything.
                if (dialog.appliedDiscount != null && dialog.selectedCard != card) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(dialog.requireContext(), 0)
                            .setTitle("\u062a\u063a\u06cc\u06cc\u0631 \u0645\u062d\u0635\u0648\u0644");
                    builder.params.message = "\u0628\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u0645\u062d\u0635\u0648\u0644\u060c \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u067e\u0627\u06a9 \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u062c\u062f\u062f \u0628\u0627\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0622\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.";
                    builder.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", null);
                    builder.setPositiveButton("\u062a\u063a\u06cc\u06cc\u0631 \u0645\u062d\u0635\u0648\u0644",
                            new CardSelectListener(1, dialog, card));
                    builder.show();
                    return;
                }

                // Only the clicked card is marked selected, and every card in the list gets the
                // matching background and stroke colour.
                dialog.selectedCard = card;
                for (MaterialCardView c : cards) {
                    boolean selected = (c == card);
                    c.setSelected(selected);
                    c.setCardBackgroundColor(dialog.requireContext().getColor(selected ? 2131099777 : 2131099780));
                    c.setStrokeColor(dialog.requireContext().getColor(selected ? 2131099779 : 2131099775));
                }
                dialog.updateTitle();
                dialog.refreshUi();
                // The continue button is enabled after the dialog refreshes, and its label depends
                // on AppSettings.isLoggedIn.
                btn.setEnabled(true);
                Base base = Base.instance;
                btn.setText(AppSettings.isLoggedIn() ? "\u0627\u062f\u0627\u0645\u0647\u0654 \u062e\u0631\u06cc\u062f"
                        : "\u0648\u0631\u0648\u062f \u0648 \u0627\u062f\u0627\u0645\u0647\u0654 \u062e\u0631\u06cc\u062f");
                break;
            }
            case 5: {
                SheetHost host = (SheetHost) arg0;
                PurchaseManager manager = (PurchaseManager) arg1;
                TrackGroup item = (TrackGroup) arg2;
                PurchaseRequest req = (PurchaseRequest) arg3;
                // Nothing happens unless isSupported(29) holds for the manager.
                if (!manager.isSupported(29)) {
                    return;
                }
                // Copies the current snapshot, adds the product with the request's plan, and sets
                // the slot for the offer's sku to false. The copied result is then saved.
                manager.saveSnapshot(manager.getSnapshot()
                        .copy()
                        .addProduct(new ProductParams(item, AbstractList2.of(req.plan)))
                        .setSlot(req.offer.product.sku, false)
                        .copy());
                String code = req.code;
                // Only mode 0 writes the request's code into index 1 of the sheet's option values;
                // other modes leave them unchanged. The sheet dialog is dismissed in every mode.
                switch (host.mode) {
                    case 0:
                        ((String[]) host.sheet.options.values)[1] = code;
                        break;
                    default:
                        break;
                }
                host.sheet.dialog.dismiss();
                break;
            }
            case 7: {
                SingleBookExamFragment registrationSheet = (SingleBookExamFragment) arg0;
                ChapterItem subItem = (ChapterItem) arg1;
                Request2 request = (Request2) arg2;
                MaterialCardView chapterCard = (MaterialCardView) request.card;
                SessionTimeAdapter adapter = (SessionTimeAdapter) arg3;
                // A 200 ms AutoTransition animates the card changes inside the binding root.
                TransitionSet transitionSet = new AutoTransition();
                transitionSet.setDuration(200L);
                transitionSet.setOrdering(0);
                SingleBookExamBinding binding = registrationSheet.binding;
                if (binding != null) {
                    TransitionManager.beginDelayedTransition(binding.root, transitionSet);
                    ChapterItem item = subItem;
                    // The item's flag is flipped first, and the listener receives the updated
                    // item. Afterwards the card and the checkbox are set from item.selected again,
                    // so they show whatever value it holds once the listener returns.
                    boolean isSelected = !item.selected;
                    item.selected = isSelected;
                    chapterCard.setSelected(isSelected);
                    adapter.listener.invoke(item);
                    chapterCard.setSelected(item.selected);
                    ((MaterialCheckBox) request.checkBox).setChecked(item.selected);
                    break;
                } else {
                    // A null binding throws through throwUninitialized.
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
            }
            default: {
                // Chapter durations are stored in millis but edited in whole minutes, and a
                // missing duration counts as 0 minutes.
                ChapterMultiDetailsFragment chapterFragment = (ChapterMultiDetailsFragment) arg0;
                ChapterEditorFragment editorFragment = (ChapterEditorFragment) arg1;
                Ref.IntRef timeHolder = (Ref.IntRef) arg2;
                ThemedDialog dialogContent = (ThemedDialog) arg3;

                // With no chapter fragment, this branch only dismisses the dialog.
                if (chapterFragment != null) {
                    int position = editorFragment.position;
                    int minutes = timeHolder.element;
                    ChapterDetails current = ((ChapterItem) chapterFragment.chapters.get(position)).duration;
                    long currentMinutes = (current != null ? current.millis : 0L) / 60000L;
                    long newMinutes = minutes;
                    // totalDiff is how many minutes the edited chapter grew (positive) or shrank
                    // (negative). Editing a 30 minute chapter to 45 gives 15; editing it to 25
                    // gives -5.
                    int totalDiff = (int) (newMinutes - currentMinutes);
                    if (totalDiff != 0) {
                        // Missing durations are created on demand, starting at 0 millis, both here
                        // and in the two loops. Every chapter touched afterwards therefore has a
                        // non-null duration.
                        if (((ChapterItem) chapterFragment.chapters.get(position)).duration == null) {
                            ((ChapterItem) chapterFragment.chapters.get(position)).duration = new ChapterDetails(127, 0L);
                        }

                        ChapterDetails edited = ((ChapterItem) chapterFragment.chapters.get(position)).duration;
                        edited.millis = newMinutes * 60000L;
                        int size = chapterFragment.chapters.size();

                        // Balance the change against the following chapters first, keeping at least a minute each.
                        for (int takeFromFuture = position + 1; takeFromFuture < size && totalDiff != 0; ++takeFromFuture) {
                            if (((ChapterItem) chapterFragment.chapters.get(takeFromFuture)).duration == null) {
                                ((ChapterItem) chapterFragment.chapters.get(takeFromFuture)).duration = new ChapterDetails(127, 0L);
                            }

                            ChapterDetails details = ((ChapterItem) chapterFragment.chapters.get(takeFromFuture)).duration;
                            // When the chapter grew, up to chapterMinutes - 1 is taken from each
                            // following chapter. Take later chapters of 20 and 10 minutes and a
                            // growth of 30: the first gives 19 and drops to 1, the second gives 9
                            // and drops to 1, and 2 minutes are left for the earlier chapters.
                            int chapterMinutes = (int) (details.millis / 60000L);
                            int safeTake = chapterMinutes - 1;
                            if (totalDiff > 0) {
                                if (safeTake >= totalDiff) {
                                    safeTake = totalDiff;
                                }

                                ChapterDetails target = ((ChapterItem) chapterFragment.chapters.get(takeFromFuture)).duration;
                                target.millis = (chapterMinutes - safeTake) * 60000L;
                                totalDiff -= safeTake;
                            } else {
                                // A shrink is not split: the first neighbour reached receives all
                                // the freed minutes. For -5, a 20 minute neighbour becomes 25, and
                                // totalDiff ends at 0.
                                ChapterDetails target = ((ChapterItem) chapterFragment.chapters.get(takeFromFuture)).duration;
                                target.millis = (chapterMinutes - totalDiff) * 60000L;
                                totalDiff = 0;
                            }
                        }

                        // Whatever is left is balanced against the preceding chapters.
                        for (int takeFromPast = position - 1; -1 < takeFromPast && totalDiff != 0; --takeFromPast) {
                            if (((ChapterItem) chapterFragment.chapters.get(takeFromPast)).duration == null) {
                                ((ChapterItem) chapterFragment.chapters.get(takeFromPast)).duration = new ChapterDetails(127, 0L);
                            }

                            ChapterDetails details = ((ChapterItem) chapterFragment.chapters.get(takeFromPast)).duration;
                            int chapterMinutes = (int) (details.millis / 60000L);
                            // Same rule as the forward loop, walking toward index 0. If both
                            // directions run out, the leftover is applied nowhere, and the edited
                            // chapter still keeps its new value.
                            int safeTake = chapterMinutes - 1;
                            if (totalDiff > 0) {
                                if (safeTake >= totalDiff) {
                                    safeTake = totalDiff;
                                }

                                ChapterDetails target = ((ChapterItem) chapterFragment.chapters.get(takeFromPast)).duration;
                                target.millis = (chapterMinutes - safeTake) * 60000L;
                                totalDiff -= safeTake;
                            } else {
                                ChapterDetails target = ((ChapterItem) chapterFragment.chapters.get(takeFromPast)).duration;
                                target.millis = (chapterMinutes - totalDiff) * 60000L;
                                totalDiff = 0;
                            }
                        }

                        int chapterCount = chapterFragment.chapters.size();

                        // Each editor page found in the child fragment manager under the tag "f"
                        // plus its index reloads from its chapter. This makes pages other than the
                        // edited one show the rebalanced minutes; an index with no such fragment
                        // is skipped.
                        for (int i = 0; i < chapterCount; ++i) {
                            Fragment found = chapterFragment.getChildFragmentManager().findFragmentByTag("f" + i);
                            ChapterEditorFragment editor;
                            if (found instanceof ChapterEditorFragment) {
                                editor = (ChapterEditorFragment) found;
                            } else {
                                editor = null;
                            }

                            if (editor != null) {
                                editor.populateFromChapter();
                            }
                        }

                        // Changes are saved before the page buttons are refreshed for the pager's
                        // current item, and a null binding throws.
                        chapterFragment.saveChapters();
                        FragmentChapterMultiDetailsBinding binding = chapterFragment.binding;
                        if (binding == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        chapterFragment.updatePageButtons(((ViewPager2) binding.vpChapters).getCurrentItem());
                    }
                }

                // The dialog closes on every path through this branch, including when nothing
                // changed.
                dialogContent.dismiss();
                break;
            }
        }
    }

    /**
     * Case 6 constructor: the list goes to arg0, the fragment to arg1, the button to arg2 and the
     * dialog to arg3, matching the casts in that branch.
     */
    public ClickDispatcher2(RecyclerView recyclerView, ThemedDialog dialog, QuizAnalysisFragment fragment, MaterialButton button) {
        this.caseId = 6;
        this.arg0 = recyclerView;
        this.arg3 = dialog;
        this.arg1 = fragment;
        this.arg2 = button;
    }

    /**
     * General constructor. The caller must pass the objects in the order that the chosen case
     * casts them.
     */
    public ClickDispatcher2(Object arg0, Object arg1, Object arg2, Object arg3, int caseId) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
