/*
 * Binds BookSection rows, each with a title button and, when the section is expandable and has
 * more than one book, a row of numbered book chips. The selectionMode flag, fixed at construction,
 * decides the styling. When it is off, the button and chips show selection state and take click
 * and long-click handlers. When it is on, they lose that styling and animateHide arms press-reveal
 * touch listeners around the row's close mark. activeAnimators links each armed view to its
 * Handler and pending CleanupTask, so a later bind of the same view can cancel that callback
 * first. onCreateViewHolder fills the Encoder2 slots that onBindViewHolder reads back.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.privitra.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class BookSelectionAdapter extends AdapterBase {
    /**
     * Keyed by a view that animateHide armed. Each LabelPair holds the main-looper Handler and the
     * CleanupTask made for it, so removeCallbacks can cancel the task when that view is rebound or
     * re-armed.
     */
    public final LinkedHashMap activeAnimators;
    public final List items;
    public final Action onDeselect;
    public final Function1 onLongSelect;
    public final boolean selectionMode;

    public BookSelectionAdapter(List items, Action onDeselect, Function1 onLongSelect, boolean selectionMode) {
        super();
        this.items = items;
        this.onDeselect = onDeselect;
        this.onLongSelect = onLongSelect;
        this.selectionMode = selectionMode;
        this.activeAnimators = new LinkedHashMap();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        WeeklyPlanViewHolder viewHolder = (WeeklyPlanViewHolder) holder;
        BookSection category = (BookSection) this.items.get(position);
        // The slot layout is set in onCreateViewHolder: first is the root FrameLayout, second the
        // select button, third the title, fourth the book list and fifth the close mark. Both
        // methods must agree on it.
        Encoder2 binding = viewHolder.binding;
        TextView titleView = (TextView) binding.third;
        View closeMark = (View) binding.fifth;
        LinearLayout bookList = (LinearLayout) binding.fourth;
        View root = (FrameLayout) binding.first;
        View selectButton = (LinearLayout) binding.second;
        String title = category.title;
        List books = category.books;
        boolean expandable = category.expandable;
        Set selectedIds = category.selectedIds;
        titleView.setText(title);
        // This list is handed to BookRowTouchListener below before the chip loop runs. Because it
        // is the same list object, that listener sees every chip added later in this bind.
        ArrayList bookViews = new ArrayList<>();
        boolean selectionMode = this.selectionMode;
        if (!selectionMode) {
            int size = selectedIds.size();
            // A row counts as selected when at least one of its book ids is in selectedIds, and
            // that count also goes into the content description.
            boolean selected = size > 0;
            if (selected) {
                selectButton.setBackgroundResource(2131230904);
                titleView.setTextColor(root.getContext().getColor(2131099778));
            } else {
                selectButton.setBackgroundResource(2131230903);
                titleView.setTextColor(root.getContext().getColor(2131100551));
            }
            selectButton.setSelected(selected);
            String categoryTitle = category.title;
            selectButton.setContentDescription(selected
                    ? categoryTitle + "\u060c " + size
                    + " \u06a9\u062a\u0627\u0628 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647"
                    : categoryTitle + "\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647");
            selectButton.setOnClickListener(new ClickHandler(category, this, viewHolder, 4));
            selectButton.setOnLongClickListener(new LongClickHandler(category, this, binding));
            // Drops any touch listener that an earlier bind in the other mode left on this view.
            selectButton.setOnTouchListener(null);
        } else {
            selectButton.setBackgroundResource(0);
            titleView.setTextColor(root.getContext().getColor(2131100551));
            if (!expandable) {
                // A non-expandable row gets the press-reveal on its own select button, with the
                // close mark as the view being revealed.
                animateHide(selectButton, closeMark, new ItemAction(5, this, category), new BindingAction(8, binding));
            } else {
                // Expandable rows take a drag listener with a fresh DragState and cancel any hide
                // callback that this button still has pending from an earlier bind.
                DragState dragState = new DragState();
                selectButton.setOnTouchListener(new BookRowTouchListener(dragState, binding, this, bookViews));
                LinkedHashMap activeAnimators = this.activeAnimators;
                LabelPair labelPair = (LabelPair) activeAnimators.get(selectButton);
                if (labelPair != null) {
                    ((Handler) labelPair.first).removeCallbacks((Runnable) labelPair.second);
                }
                activeAnimators.remove(selectButton);
            }
        }
        // Old chips are removed first because this holder may already have been bound; chips are
        // rebuilt on every bind.
        bookList.removeAllViews();
        // The value 1 is View.LAYOUT_DIRECTION_RTL, so the chips run right to left.
        bookList.setLayoutDirection(1);
        // Chips appear only for an expandable section with two or more books. Otherwise the list
        // is set to GONE below, so a one-book section shows no chips.
        if (expandable && books.size() > 1) {
            bookList.setVisibility(0);
            for (ExamBook book : (List<ExamBook>) books) {
                View view = LayoutInflater.from(root.getContext()).inflate(2131558526, bookList, false);
                // A null inflation is logged through Logger2.error and ends the loop. Chips added
                // so far stay, and the list stays visible.
                if (view == null) {
                    Logger2.error("rootView");
                    break;
                }
                TextView chip = (TextView) view;
                ChipBinding chipBinding = new ChipBinding(chip, chip);
                String bookTitle = book.title;
                // Keep only the digits (Latin, Arabic-Indic or Persian) of the book title
                StringBuilder builder = new StringBuilder();
                int length = bookTitle.length();
                for (int i = 0; i < length; i++) {
                    char charAt = bookTitle.charAt(i);
                    if (Character.isDigit(charAt)
                            || ('\u0660' <= charAt && charAt < '\u066a' || '\u06f0' <= charAt && charAt < '\u06fa')) {
                        builder.append(charAt);
                    }
                }
                String number = builder.toString();
                // A title with no digits gets "1", so "Intro" shows 1 while "Part 12" shows 12.
                if (number.length() == 0) {
                    number = "1";
                }
                chip.setText(number);
                bookViews.add(chip);
                if (!selectionMode) {
                    // Selection is tested by book id against the section's set, not by position.
                    boolean contains = selectedIds.contains(book.id);
                    if (contains) {
                        chip.setBackgroundResource(2131230908);
                        chip.setTextColor(root.getContext().getColor(2131100557));
                    } else {
                        chip.setBackgroundResource(2131230907);
                        chip.setTextColor(root.getContext().getColor(2131099771));
                    }
                    chip.setSelected(contains);
                    chip.setContentDescription(contains
                            ? "\u06a9\u062a\u0627\u0628 " + number
                            + "\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647"
                            : "\u06a9\u062a\u0627\u0628 " + number
                            + "\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647");
                    chip.setOnClickListener(new BookClickListener(category, book, this, viewHolder, 3));
                    chip.setOnLongClickListener(new LongClickHandler(category, book, this));
                    chip.setOnTouchListener(null);
                } else {
                    chip.setBackgroundResource(2131230907);
                    chip.setTextColor(root.getContext().getColor(2131099771));
                    // In selection mode each chip gets its own press-reveal entry in
                    // activeAnimators, and all of them share the row's close mark.
                    animateHide(chip, closeMark, new BookAction(category, book, this, 2), new ItemAction(6, chipBinding, binding));
                }
                bookList.addView((TextView) chipBinding.root);
            }
            return;
        }
        bookList.setVisibility(8);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each lookup first stores its id in i2, so the error below names the first view the
        // layout lacks. For example, a missing title reports exam_category_title.
        View viewInflate = StringUtils2.inflate(viewGroup, R.layout.item_exam_category, viewGroup, false);
        int i2 = R.id.exam_category_book_list;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(viewInflate, R.id.exam_category_book_list);
        if (linearLayout != null) {
            FrameLayout frameLayout = (FrameLayout) viewInflate;
            i2 = R.id.exam_category_select_button;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(viewInflate, R.id.exam_category_select_button);
            if (linearLayout2 != null) {
                i2 = R.id.exam_category_title;
                TextView textView = (TextView) ViewFinder.find(viewInflate, R.id.exam_category_title);
                if (textView != null) {
                    i2 = R.id.exam_category_x;
                    View viewFind = ViewFinder.find(viewInflate, R.id.exam_category_x);
                    if (viewFind != null) {
                        Encoder2 binding = new Encoder2(0);
                        binding.first = frameLayout;
                        binding.fourth = linearLayout;
                        binding.second = linearLayout2;
                        binding.third = textView;
                        binding.fifth = viewFind;
                        return new WeeklyPlanViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; after logging, null is returned as the holder.
        Logger2.error("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        return null;
    }

    /**
     * Arms a press-reveal on view. First it cancels any callback still pending for the view and
     * drops its map entry. Then it cancels the close mark's animation, scales the mark to zero on
     * X and makes it INVISIBLE. A new main-looper Handler and a shared BooleanRef press flag go to
     * both the CleanupTask, which also holds onComplete, and the touch listener, which also holds
     * onRestore. The pair is stored so that the next call or rebind can cancel it.
     */
    public final void animateHide(View view, View view2, Action onComplete, Action onRestore) {
        LinkedHashMap linkedHashMap = this.activeAnimators;
        LabelPair labelPair = (LabelPair) linkedHashMap.get(view);
        if (labelPair != null) {
            ((Handler) labelPair.first).removeCallbacks((Runnable) labelPair.second);
        }
        linkedHashMap.remove(view);
        // Cancelling first keeps a running reveal animation from overriding the reset scale and
        // visibility.
        view2.animate().cancel();
        view2.setScaleX(0.0f);
        view2.setVisibility(4);
        Handler handler = new Handler(Looper.getMainLooper());
        Ref.BooleanRef pressState = new Ref.BooleanRef();
        CleanupTask cleanupTask = new CleanupTask(pressState, onComplete, this, view2, view);
        linkedHashMap.put(view, new LabelPair(handler, cleanupTask));
        view.setOnTouchListener(new PressRevealTouchListener(pressState, this, view2, handler, cleanupTask, onRestore));
    }

    /** Redraws the row at position after its book was put into or taken out of the selection. */
    public final void startSelection(int position) {
        notifyItemChanged(position);
    }
}
