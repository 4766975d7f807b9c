/*
 * Holds the caption tracks in an array that starts empty, so there are none until the field is
 * assigned.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;

/**
 * The caption tracks that SEI messages of a video stream are written to.
 */
public final class SeiTrackOutputs {
    public TrackOutput[] outputs = new TrackOutput[0];
}
