/*
 * Adapts a list of items for a dropdown text field and shows each item by its name. The filter
 * never narrows the list: whatever is typed, every item stays offered and publishing only redraws.
 * selectPosition rewrites the selected flag on every item, and getView copies that flag to the row
 * view. The adapter keeps the same list object it was given, so outside changes to that list show
 * on the next redraw.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import ir.privitra.app.MyItem;

import java.util.List;

/**
 * Entries of a dropdown field, shown by name. The list is never filtered by the typed text, and
 * the chosen entry is marked selected.
 */
public final class DropdownAdapter extends ArrayAdapter {
    public final List items;

    public DropdownAdapter(Context context, List items) {
        // This platform layout's root is a TextView, which the cast in getView relies on.
        super(context, android.R.layout.simple_dropdown_item_1line, items);
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter reuses convertView when it can, and its text is then replaced by the
        // item's name.
        View view = super.getView(position, convertView, parent);
        MyItem item = (MyItem) this.items.get(position);
        String name = item.getName();
        ((TextView) view).setText(name != null ? name : "");
        // The row's selected state follows the item, so state-dependent drawables can mark it.
        view.setSelected(item.isSelected());
        return view;
    }

    /** Marks only the entry at {@code position} selected. */
    public final void selectPosition(int position) {
        // For example, position 2 of 4 items leaves only item 2 selected. A position outside the
        // list clears every item.
        for (int i = 0; i < this.items.size(); i++) {
            ((MyItem) this.items.get(i)).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public final Filter getFilter() {
        // A new filter is made on each call, and none of them keeps state.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The typed constraint is ignored, and the result is the adapter's own list.
                results.values = DropdownAdapter.this.items;
                results.count = DropdownAdapter.this.items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list never changes, so a redraw is all that is needed.
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This is the text placed in the field when an entry is chosen; a null name
                // becomes empty.
                String name = ((MyItem) resultValue).getName();
                return name != null ? name : "";
            }
        };
    }
}
