/*
 * Wraps the RecyclerView state of a running smooth scroll, so it can travel as one value.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The state of the list a smooth scroll runs in. */
public final class ScrollerState {
    public final RecyclerView.State state;

    public ScrollerState(RecyclerView.State state) {
        this.state = state;
    }
}
