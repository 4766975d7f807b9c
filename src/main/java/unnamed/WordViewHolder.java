/*
 * Only passes the row view up to RecyclerView.ViewHolder and adds no state of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a words list. */
public class WordViewHolder extends RecyclerView.ViewHolder {
    public WordViewHolder(View itemView) {
        super(itemView);
    }
}
