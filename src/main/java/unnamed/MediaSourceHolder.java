/*
 * Identifies a period by its uid and ad group; sameAs compares both and accepts a null other.
 */
package unnamed;

/**
 * The id of a media period: one part of an item of the playlist that the player loads and plays.
 * The player's period queue and its load events are keyed by it.
 */
public final class MediaSourceHolder {
    /** The uid of the period in its timeline. */
    public Object mediaId;
    /** The ad group the period plays an ad of, or -1 when it plays content. */
    public int adGroupIndex = -1;

    public boolean isPlayingAd() {
        // Only -1 marks content, so any other value, even a negative one, counts as an ad.
        return this.adGroupIndex != -1;
    }

    /** Whether the other id names the same period (and the same ad group, if any). */
    public boolean sameAs(MediaSourceHolder other) {
        // Objects.equals lets two null uids match.
        return other != null && java.util.Objects.equals(this.mediaId, other.mediaId) && this.adGroupIndex == other.adGroupIndex;
    }
}
