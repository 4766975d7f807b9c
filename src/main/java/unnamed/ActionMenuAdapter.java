/*
 * Turns each MenuAction into one TextView row, with the icon on the start side, both tinted with
 * the action's colour. Item ids are simply positions, so they are not stable if the list changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of an action menu dialog: each action's icon, tinted with its colour, beside its title
 * in the same colour. The dialog's click listener runs the action of the row tapped.
 */
public final class ActionMenuAdapter extends BaseAdapter {
    public final ArrayList<MenuAction> actions;

    public ActionMenuAdapter(ArrayList<MenuAction> actions) {
        this.actions = actions;
    }

    @Override
    public int getCount() {
        return this.actions.size();
    }

    @Override
    public Object getItem(int position) {
        return this.actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A recycled view is reused only if it is a TextView; otherwise a new row is created.
        // Every property is set again below, so reused rows never keep an earlier row's look.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // dp values are turned into pixels with the screen density. At density 2.0, 16dp gives
        // 32px of horizontal padding and 12dp gives 24px of vertical padding and icon gap.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        row.setPadding(padding, Math.round(12 * density), padding, Math.round(12 * density));
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        row.setCompoundDrawablePadding(Math.round(12 * density));
        // The single-argument setTextSize uses scaled pixels, so the text follows the user's font
        // size.
        row.setTextSize(15f);
        MenuAction action = this.actions.get(position);
        // colorRes and iconRes must be valid resource ids, or these lookups throw.
        int color = context.getColor(action.colorRes);
        row.setText(action.title);
        row.setTextColor(color);
        Drawable icon = context.getDrawable(action.iconRes);
        if (icon != null) {
            // mutate() gives this row its own drawable state, so the tint does not affect other
            // users of the same drawable resource.
            icon = icon.mutate();
            icon.setTintList(ColorStateList.valueOf(color));
        }
        // The relative form puts the icon at the start, which is the right side in right-to-left
        // layouts. A null icon just leaves the row with text only.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        return row;
    }
}
