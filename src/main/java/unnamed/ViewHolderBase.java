/*
 * Gives every list row holder of the app one common RecyclerView.ViewHolder base over the row's
 * root view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list rows: a RecyclerView holder over the row's root view. */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
