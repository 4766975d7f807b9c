/*
 * Pairs a media3 TrackGroup with a raw List of track indices, both stored as given without copying
 * or checks.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

import java.util.List;

/** A track selection override: a track group and the indices of the tracks chosen in it. */
public final class ProductParams {
    public final TrackGroup item;
    public final List trackIndices;

    public ProductParams(TrackGroup item, List trackIndices) {
        this.item = item;
        this.trackIndices = trackIndices;
    }
}
