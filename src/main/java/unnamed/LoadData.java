/*
 * Immutable description of one load, handed with LoadInfo to LoadListener callbacks by the load
 * emitters.
 */
package unnamed;

/**
 * What a media load was for: the data type, the track type and format (null when not a track),
 * why the track was selected and the selection's extra data, and the media time span in ms
 * (C.TIME_UNSET, Long.MIN_VALUE + 1, when not known).
 */
public final class LoadData {
    public final int dataType;
    public final int trackType;
    public final Owner trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    /**
     * Each end of the span is unset on its own, so one may be known while the other is not;
     * compare against Long.MIN_VALUE + 1 before doing arithmetic with either.
     */
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public LoadData(int dataType, int trackType, Owner trackFormat, int trackSelectionReason, Object trackSelectionData,
            long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
