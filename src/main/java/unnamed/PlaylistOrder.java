/*
 * Fixes the length at zero, so it shuffles no items.
 */
package unnamed;

import androidx.media3.exoplayer.source.ShuffleOrder;

/** The shuffle order of a playlist; a new one is empty. */
public final class PlaylistOrder extends ShuffleOrder.DefaultShuffleOrder {
    public PlaylistOrder() {
        super(0);
    }
}
