/*
 * A click listener whose kind, fixed at construction, picks what a click does to its owner.
 */
package unnamed;

import android.view.View;

/**
 * Click listener whose kind picks the action on its owner: 7 closes the support contacts sheet.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public MultiClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Only kind 7 acts; it casts owner to SupportContactsFragment, so an owner of another type
        // throws ClassCastException.
        switch (kind) {
            case 7:
                ((SupportContactsFragment) owner).dismiss();
                return;
            // Every other kind does nothing on a click.
            default:
        }
    }
}
