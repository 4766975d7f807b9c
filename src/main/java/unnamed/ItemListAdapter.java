/*
 * Binds ListItem entries into rows, each with a code title, a name subtitle, a count line, an icon
 * and a click listener. onCreateViewHolder looks up the five views once per holder and stores them
 * on the ItemViewHolder, and onBindViewHolder then only fills them in.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.R;

import java.util.ArrayList;
import java.util.Objects;

public final class ItemListAdapter extends AdapterBase {
    public final ArrayList items;
    public final int selectedIndex;
    public final int viewType;

    /**
     * Calling getClass on mainActivity only forces a NullPointerException for a null argument; the
     * activity itself is not stored.
     */
    public ItemListAdapter(MainActivity mainActivity, ArrayList arrayList, int i, int i2) {
        this.items = arrayList;
        this.selectedIndex = i;
        this.viewType = i2;
        mainActivity.getClass();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int i) {
        int i2;
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        ImageView imageView = itemViewHolder.icon;
        ArrayList arrayList = this.items;
        // The title is "(", the code and ")" joined by StringUtils2.concat, and the count line
        // appends a fixed word to the count.
        String code = StringUtils2.concat("(", ((ListItem) arrayList.get(i)).code, ")");
        String str = ((ListItem) arrayList.get(i)).name;
        int i3 = ((ListItem) arrayList.get(i)).id;
        itemViewHolder.titleText.setText(code);
        itemViewHolder.subtitleText.setText(str);
        itemViewHolder.valueText.setText(((ListItem) arrayList.get(i)).count + " لغت");
        Base base = Base.instance;
        AppSettings.getDatabase();
        // viewType 2 always shows grammer_l. Otherwise only items whose type is 948 get grammer_l,
        // and all others get grammer_h.
        if (this.viewType == 2) {
            i2 = R.drawable.grammer_l;
        } else {
            i2 = ((ListItem) arrayList.get(i)).type == 948 ? R.drawable.grammer_l : R.drawable.grammer_h;
        }
        imageView.setImageResource(i2);
        // The listener receives the item's name, its id and the bound position.
        itemViewHolder.container.setOnClickListener(new ItemClickListener(this, str, i3, i));
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = StringUtils2.inflate(viewGroup, R.layout.item_vocab_category, viewGroup, false);
        Objects.requireNonNull(viewInflate);
        ItemViewHolder itemViewHolder = new ItemViewHolder(viewInflate);
        itemViewHolder.container = viewInflate;
        View viewFindViewById = viewInflate.findViewById(R.id.vocab_category_title);
        // Each lookup is followed by getClass, so a layout that lacks one of the ids fails at once
        // with a NullPointerException rather than at bind time.
        viewFindViewById.getClass();
        itemViewHolder.titleText = (TextView) viewFindViewById;
        View viewFindViewById2 = viewInflate.findViewById(R.id.vocab_category_subtitle);
        viewFindViewById2.getClass();
        itemViewHolder.subtitleText = (TextView) viewFindViewById2;
        View viewFindViewById3 = viewInflate.findViewById(R.id.vocab_category_value);
        viewFindViewById3.getClass();
        itemViewHolder.valueText = (TextView) viewFindViewById3;
        View viewFindViewById4 = viewInflate.findViewById(R.id.vocab_category_icon);
        viewFindViewById4.getClass();
        itemViewHolder.icon = (ImageView) viewFindViewById4;
        return itemViewHolder;
    }
}
