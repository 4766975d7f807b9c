/*
 * Bundles the per-track write state: the output is fixed at construction, the byte buffer is
 * created once and reused, and the format is set later.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

/**
 * Where decoded subtitle samples are written: the track's format, a scratch buffer the sample
 * bytes are read from, and the track output that receives them.
 */
public final class SampleWriterHolder {
    public Owner format;
    public final ParsableByteArray buffer = new ParsableByteArray();
    public final TrackOutput output;

    public SampleWriterHolder(TrackOutput output) {
        this.output = output;
    }
}
