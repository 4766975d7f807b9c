/*
 * Builds a flat bordered card that holds two full-width rows stacked in one FrameLayout. One is a
 * question row with a count dropdown of 1 to 20 and an add button; the other is a remove row with
 * remove and cancel buttons. setSelectionCount decides which row shows, so only one is visible at
 * a time. setLoading swaps the add icon for a spinner and disables input. Clicks go out through
 * the public questionAdapter, onAddQuestionsListener and questionCallback fields, which the host
 * assigns after construction; each is null-checked, so a field left unset makes its clicks do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ir.privitra.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class QuestionInputCard extends MaterialCardView {

    /**
     * Stays LTR so its children lie left to right in the order added (label, dropdown, label, add
     * button), whatever the app's layout direction.
     */
    public final LinearLayout questionRow;
    /**
     * Holds the chosen count as text; dispatchAddQuestions reads it back, and setLoading enables
     * or disables it.
     */
    public final AutoCompleteTextView questionInput;
    public final FrameLayout addButtonContainer;
    public final ImageView addIcon;
    public final ProgressBar loadingIndicator;
    /**
     * Starts GONE and shares the FrameLayout's top edge with questionRow; setSelectionCount makes
     * it replace questionRow while items are selected.
     */
    public final LinearLayout removeRow;
    public final MaterialButton removeButton;
    public QuestionAdapter questionAdapter;
    public QuestionCountListener onAddQuestionsListener;
    public QuestionCallback questionCallback;

    public QuestionInputCard(@NonNull Context context) {
        // The attributes are null, so every part of the look below comes from code, not XML.
        super(context, null);

        setRadius(0);
        setCardElevation(0);
        // toPx truncates, so a 1dp stroke becomes 0px on a display with density below 1.
        setStrokeWidth(toPx(1));
        setStrokeColor(context.getColor(R.color.grey));
        setCardBackgroundColor(context.getColor(R.color.color_00));

        FrameLayout root = new FrameLayout(context);

        questionRow = new LinearLayout(context);
        questionRow.setOrientation(LinearLayout.HORIZONTAL);
        questionRow.setGravity(Gravity.CENTER_VERTICAL);
        questionRow.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        questionRow.setPadding(toPx(10), toPx(7), toPx(10), toPx(7));
        questionRow.setClickable(true);
        questionRow.setFocusable(true);
        questionRow.setForeground(context.getDrawable(
                android.R.drawable.list_selector_background));

        TextView leftLabel = createLabel("سؤال");
        questionRow.addView(leftLabel,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        // Inflated without a parent. The layout's root must be a TextInputLayout whose edit text
        // is an AutoCompleteTextView, or the casts and requireNonNull throw here.
        View inputView = LayoutInflater.from(context).inflate(
                R.layout.item_number_picker_dropdown, null, false);
        TextInputLayout inputLayout = Objects.requireNonNull((TextInputLayout) inputView);
        AutoCompleteTextView autoCompleteTextView =
                Objects.requireNonNull((AutoCompleteTextView) inputLayout.getEditText());

        autoCompleteTextView.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
        autoCompleteTextView.setGravity(Gravity.CENTER);

        // Offers "1" to "20", the same range that dispatchAddQuestions clamps to.
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= 20; i++) items.add(String.valueOf(i));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_dropdown_item_1line, items);
        autoCompleteTextView.setAdapter(adapter);
        // Passing false skips filtering, so setting the default neither narrows nor pops up the
        // dropdown.
        autoCompleteTextView.setText("1", false);

        questionInput = autoCompleteTextView;

        inputLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        inputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
        inputLayout.setBackground(context.getDrawable(R.drawable.ic_card_maincontainer));

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(toPx(92), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(toPx(4));
        layoutParams.setMarginEnd(toPx(4));
        questionRow.addView(inputLayout, layoutParams);

        TextView centerLabel = createLabel("افزودن");
        questionRow.addView(centerLabel,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        addButtonContainer = new FrameLayout(context);
        addButtonContainer.setClickable(true);
        addButtonContainer.setFocusable(true);
        addButtonContainer.setForeground(context.getDrawable(
                android.R.drawable.list_selector_background));
        addButtonContainer.setContentDescription("افزودن سؤال");

        addIcon = new ImageView(context);
        addIcon.setImageResource(R.drawable.im_plus);
        addIcon.setImageTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.color_text));
        addIcon.setPadding(toPx(9), toPx(9), toPx(9), toPx(9));

        // Hidden until setLoading(true). It is centered on the same spot as the 48dp add icon
        // inside the 52 by 56 dp container.
        loadingIndicator = new ProgressBar(context);
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.setIndeterminate(true);
        loadingIndicator.setIndeterminateTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.color_text));

        addButtonContainer.addView(addIcon, new FrameLayout.LayoutParams(
                toPx(48), toPx(48), Gravity.CENTER));

        addButtonContainer.addView(loadingIndicator, new FrameLayout.LayoutParams(
                toPx(26), toPx(26), Gravity.CENTER));

        questionRow.addView(addButtonContainer, new LinearLayout.LayoutParams(toPx(52), toPx(56)));

        removeRow = new LinearLayout(context);
        removeRow.setOrientation(LinearLayout.HORIZONTAL);
        removeRow.setGravity(Gravity.CENTER_VERTICAL);
        // RTL, so removeButton lands on the right and cancelButton, added second, sits on its left
        // with an 8dp gap between them.
        removeRow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        removeRow.setPadding(toPx(8), toPx(7), toPx(8), toPx(7));
        removeRow.setVisibility(View.GONE);

        removeButton = new MaterialButton(context, null);

        removeButton.setText("حذف ۱ سؤال");
        removeButton.setIconResource(R.drawable.ic_ifranks_garbage);
        removeButton.setIconTint(ColorStateList.valueOf(context.getColor(android.R.color.white)));
        removeButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.action_confirm)));
        removeButton.setTextColor(context.getColor(android.R.color.white));
        // Delegates to questionAdapter.clearSelections and does nothing while no adapter is set.
        removeButton.setOnClickListener(saveView -> {
            if (questionAdapter != null) questionAdapter.clearSelections();
        });

        MaterialButton cancelButton = new MaterialButton(context, null);
        cancelButton.setText("انصراف");
        cancelButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
        cancelButton.setTextColor(context.getColor(R.color.color_text_dark));
        cancelButton.setStrokeWidth(toPx(1));
        cancelButton.setStrokeColor(androidx.core.content.ContextCompat.getColorStateList(context, R.color.grey2));
        cancelButton.setOnClickListener(v -> {
            if (questionAdapter != null) questionAdapter.clearSelections();
        });

        removeRow.addView(removeButton,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout.LayoutParams cancelParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        cancelParams.setMarginStart(toPx(8));
        removeRow.addView(cancelButton, cancelParams);

        root.addView(questionRow, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(removeRow, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(root);

        // Taps on the row outside its own clickable children ask the callback to open a number
        // picker; the add container consumes its own taps.
        questionRow.setOnClickListener(v -> {
            if (questionCallback != null) questionCallback.onOpenNumberPicker();
        });

        addButtonContainer.setOnClickListener(v -> dispatchAddQuestions());
    }

    /**
     * Reports how many questions to add. Text "7" gives 7, "25" is clamped to 20 and "0" to 1, and
     * a null text or a null parse result gives 1. Does nothing without a listener.
     */
    public void dispatchAddQuestions() {
        if (onAddQuestionsListener != null) {
            String text = questionInput.getText() != null
                    ? questionInput.getText().toString() : null;

            Integer parsed = text != null ? StringUtilsKt.parseIntOrNull(text) : null;
            int count = parsed != null ? MathUtils.clamp(parsed, 1, 20) : 1;
            onAddQuestionsListener.invoke(count);
        }
    }

    /**
     * Scales dp by screen density and truncates toward zero: at density 2.75, 7dp is 19.25 and
     * becomes 19px.
     */
    public int toPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Makes the bold, centered 14sp labels used in questionRow.
     */
    public TextView createLabel(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textView.getContext().getColor(R.color.color_text));
        textView.setTextSize(14.0f);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        return textView;
    }

    /**
     * While loading, the dropdown, the row and the add container are disabled so taps do not reach
     * them. The icon goes INVISIBLE and the spinner VISIBLE in its place; passing false reverses
     * every change.
     */
    public void setLoading(boolean isLoading) {
        questionInput.setEnabled(!isLoading);
        questionRow.setEnabled(!isLoading);
        addButtonContainer.setEnabled(!isLoading);
        addIcon.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier listener; the field can also be assigned directly.
     */
    public void setOnAddQuestionsListener(@NonNull QuestionCountListener listener) {
        this.onAddQuestionsListener = listener;
    }

    /**
     * A count above 0 hides questionRow and shows removeRow; 0 or less does the reverse. The
     * button label is rebuilt on every call, so a count of 3 puts 3 between the label's two words.
     */
    public void setSelectionCount(int count) {
        boolean hasSelection = count > 0;
        questionRow.setVisibility(hasSelection ? View.GONE : View.VISIBLE);
        removeRow.setVisibility(hasSelection ? View.VISIBLE : View.GONE);

        String buttonText = "حذف " + count + " سؤال";
        removeButton.setText(buttonText);
    }
}
