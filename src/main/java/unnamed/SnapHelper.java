/*
 * Abstract base that keeps the list it snaps for; subclasses compute the x and y scroll distance
 * for each anchor and target view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Tells how far a list (host) must scroll so a view rests at its snap position. */
public abstract class SnapHelper {
    public final RecyclerView host;

    public SnapHelper(RecyclerView host) {
        this.host = host;
    }

    /** The x and y distances from target to its snap position in anchor's layout. */
    public abstract int[] calculateSnapDistance(ScrollAnchor anchor, View target);
}
