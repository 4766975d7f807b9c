/*
 * Binds a list of SelectableItem to chip-like TextViews built in code, drawing each from the
 * item's own selected flag. A tap goes through select, which clears the flag on every other item
 * and sets it on the tapped one. select redraws only the items whose flag changed, then calls the
 * callback for the item's kind. labelOf turns the item's stage, grade or field number into its
 * display text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import ir.privitra.app.R;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * One of the grade dialog's horizontal choice lists (stages, grades or fields; SelectableItem
 * says which). A tap makes the item the only selected one and passes it to the list's callback
 * (onStageSelected, onGradeSelected or onFieldSelected, whichever is set, when it is a Function1).
 * An options sheet keeps its labels in values.
 */
public class ArrayHolder extends RecyclerView.Adapter<ArrayHolder.ChoiceHolder> {
    public final Context context;
    public final List<SelectableItem> items;
    public Object onStageSelected;
    public Object onGradeSelected;
    public Object onFieldSelected;
    /** An options sheet's labels (a String[]). */
    public Object values;

    public ArrayHolder(Context context, List<SelectableItem> items) {
        this.context = context;
        this.items = items;
    }

    /** A choice's text view. */
    public static final class ChoiceHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public ChoiceHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    @Override
    public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        TextView label = new TextView(ctx);
        // Sizes are given in dp and turned into pixels by the screen density. At density 2.0 the
        // margin is 8 px and the padding 32 px across and 16 px down.
        float density = ctx.getResources().getDisplayMetrics().density;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (4 * density);
        params.setMargins(margin, margin, margin, margin);
        label.setLayoutParams(params);
        int horizontal = (int) (16 * density);
        int vertical = (int) (8 * density);
        label.setPadding(horizontal, vertical, horizontal, vertical);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new ChoiceHolder(label);
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int position) {
        SelectableItem item = this.items.get(position);
        TextView label = holder.label;
        Context ctx = label.getContext();
        label.setText(labelOf(item));
        float density = ctx.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // A 20 dp corner radius gives each choice its pill shape. A new drawable is made on every
        // bind, so recycled views never share one.
        background.setCornerRadius(20 * density);
        int primary = ctx.getColor(R.color.primary);
        if (item.selected) {
            background.setColor(primary);
            label.setTextColor(ctx.getColor(R.color.on_primary));
            label.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            background.setColor(ctx.getColor(R.color.surface));
            // The outline stroke is one dp, cut to whole pixels: at density 1.5 it is 1 px.
            background.setStroke((int) density, ctx.getColor(R.color.outline));
            label.setTextColor(ctx.getColor(R.color.on_surface));
            label.setTypeface(Typeface.DEFAULT);
        }
        label.setBackground(background);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after items move. NO_POSITION means the holder no longer shows an item, and the
                // tap is ignored.
                int at = holder.getBindingAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    select(at);
                }
            }
        });
    }

    /** Makes the item at position the only selected one and tells the callback. */
    @SuppressWarnings("unchecked")
    public void select(int position) {
        // Only items whose flag changes are updated and notified: with item 2 selected, a tap on
        // item 0 redraws items 0 and 2 only. Tapping the selected item again notifies nothing but
        // still calls the callback.
        for (int i = 0; i < this.items.size(); i++) {
            SelectableItem other = this.items.get(i);
            boolean selected = i == position;
            if (other.selected != selected) {
                other.selected = selected;
                notifyItemChanged(i);
            }
        }
        // position must be in range, or items.get throws.
        SelectableItem item = this.items.get(position);
        // The kind is the first number that is set: stage when not -1, else grade when not -1,
        // else field.
        Object callback = item.stage != -1 ? this.onStageSelected
                : item.grade != -1 ? this.onGradeSelected : this.onFieldSelected;
        // A callback that is null or not a Function1 is skipped, but the selection has already
        // changed by then.
        if (callback instanceof Function1) {
            ((Function1<Object, Object>) callback).invoke(item);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** The choice's name: stage 1-3, grade 3-12 (by ordinal) or field 1-3 (experimental, humanities, math). */
    public static String labelOf(SelectableItem item) {
        // Stage is checked before grade, and both before field, so an item with several numbers
        // set is named by the first. Numbers with no name fall back to their digits, so grade 2
        // reads "2".
        if (item.stage != -1) {
            switch (item.stage) {
                case 1:
                    return "ابتدایی";
                case 2:
                    return "متوسطه اول";
                case 3:
                    return "متوسطه دوم";
                default:
                    return String.valueOf(item.stage);
            }
        }
        if (item.grade != -1) {
            switch (item.grade) {
                case 3:
                    return "سوم";
                case 4:
                    return "چهارم";
                case 5:
                    return "پنجم";
                case 6:
                    return "ششم";
                case 7:
                    return "هفتم";
                case 8:
                    return "هشتم";
                case 9:
                    return "نهم";
                case 10:
                    return "دهم";
                case 11:
                    return "یازدهم";
                case 12:
                    return "دوازدهم";
                default:
                    return String.valueOf(item.grade);
            }
        }
        // An item with neither stage nor grade set is named by its field, and a field of -1 shows
        // as "-1".
        switch (item.field) {
            case 1:
                return "تجربی";
            case 2:
                return "انسانی";
            case 3:
                return "ریاضی";
            default:
                return String.valueOf(item.field);
        }
    }
}
