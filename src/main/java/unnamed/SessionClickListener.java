/*
 * Click handler for the chapter time views; every kind does the same thing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The time field of a selected chapter row in the exam's chapter list and its end icon (kinds 0
 * and 1 from a partial bind, 2 and 3 from a full bind): each opens the slider that sets the
 * chapter's minutes.
 */
public final class SessionClickListener implements View.OnClickListener {
    public final SessionTimeAdapter adapter;
    public final SessionHolder holder;
    public final int kind;

    public SessionClickListener(SessionTimeAdapter adapter, SessionHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time so it follows rows that have moved; NO_POSITION,
        // while the row is being removed or not yet laid out, makes the click do nothing.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        this.adapter.showTimeSlider(position);
    }
}
