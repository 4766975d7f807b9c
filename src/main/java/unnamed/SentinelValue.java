/*
 * Static helper that turns cues into a sample's bytes with media3's CueEncoder, making a new
 * encoder for each call.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CueEncoder;

import java.util.List;

/** Encodes a group of subtitle cues and their duration into the bytes of one sample. */
public final class SentinelValue {

    private SentinelValue() {
    }

    public static byte[] toBytes(Object cues, long durationUs) {
        return new CueEncoder().encode((List<Cue>) cues, durationUs);
    }
}
