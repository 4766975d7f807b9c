/*
 * Holds state only: the reader and adjuster come from the caller, while headerBits, the two flags
 * and dtsAdjusted are kept per stream.
 */
package unnamed;

import androidx.media3.common.util.ParsableBitArray;

/**
 * The PES packet state of one stream of an MPEG program stream: its elementary stream reader,
 * the timestamp adjuster, the bits of the packet header being read and its PTS and DTS flags.
 * dtsAdjusted is set once a DTS has set up the adjuster after a start or seek.
 */
public final class PesReader {
    public final ElementaryStreamReader streamReader;
    public final TimestampAdjuster timestampAdjuster;
    /**
     * A fixed 64-byte buffer, reused for the header of every packet of this stream.
     */
    public final ParsableBitArray headerBits = new ParsableBitArray(new byte[64]);
    public boolean ptsFlag;
    public boolean dtsFlag;
    public boolean dtsAdjusted;

    public PesReader(ElementaryStreamReader streamReader, TimestampAdjuster timestampAdjuster) {
        this.streamReader = streamReader;
        this.timestampAdjuster = timestampAdjuster;
    }
}
