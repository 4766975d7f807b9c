/*
 * View holder with a container, an icon and three text views; the constructor leaves these fields
 * null for the caller to fill.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder extends ViewHolderBase {
    public View container;
    public ImageView icon;
    public TextView titleText;
    public TextView subtitleText;
    public TextView valueText;

    public ItemViewHolder(View view) {
        super(view);
    }
}
