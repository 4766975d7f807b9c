/*
 * Mutable record carrying a single timing value used for ordering.
 */
package unnamed;

/** An audio level reading of a media stream, ordered by its timing (SortOrderComparator kind 2). */
public final class RtpAudioLevel {
    public long timing;
}
