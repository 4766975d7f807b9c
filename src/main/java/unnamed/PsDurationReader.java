/*
 * Keeps the state of a duration scan plus two static byte parsers: peekIntAtPosition matches start
 * codes and readScrValue reads a pack header's clock value. advance ends the reading whether or
 * not a duration was found.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Reads the duration of an MPEG program stream before its samples: the first system clock
 * reference (SCR) of the stream's head and the last one of its tail give the duration through
 * one timestamp adjuster. PsExtractor runs the two scans; this holds their state.
 */
public final class PsDurationReader {
    public final int mode;
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
    public final ParsableByteArray scratch = new ParsableByteArray();
    public boolean finished;
    public boolean startScanDone;
    public boolean endScanDone;
    /**
     * C.TIME_UNSET, media3's mark for an unknown time, is the start value of all three times.
     */
    public long firstScrTimestamp = -9223372036854775807L;
    public long lastScrTimestamp = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;

    public PsDurationReader(int mode) {
        this.mode = mode;
    }

    /** Ends the duration reading (found or not); the input's peek position goes back to its read position. */
    public void advance(ExtractorInput input) {
        this.scratch.reset(androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY);
        this.finished = true;
        input.resetPeekPosition();
    }

    /** The four bytes at position, big-endian: a start code such as 0x000001BA for a pack header. */
    public static int peekIntAtPosition(int position, byte[] data) {
        // Each byte is masked with 0xFF before shifting, so a negative byte adds no sign bits.
        // Example: 00 00 01 BA gives 0x000001BA.
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }

    /**
     * The SCR of the pack header that starts at the buffer's position (after its start code), as
     * a 90 kHz value; C.TIME_UNSET when fewer than 9 bytes are left or the marker bits are wrong.
     * The buffer's position is left where it was.
     */
    public static long readScrValue(ParsableByteArray buffer) {
        int originalPosition = buffer.getPosition();
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scr = new byte[9];
        buffer.readBytes(scr, 0, scr.length);
        buffer.setPosition(originalPosition);
        // The MPEG-2 pack header starts with bits 01 and puts marker bits, each 1, between the SCR
        // parts; any other pattern is rejected.
        if ((scr[0] & 0xC4) != 0x44 || (scr[2] & 0x04) != 0x04 || (scr[4] & 0x04) != 0x04
                || (scr[5] & 0x01) != 0x01 || (scr[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        // The 33-bit SCR base is joined from 3+2+8+5+2+8+5 bits; the extension bits are left out.
        // Example: with only scr[1] = 0x01 set, the result is 1 << 20 = 1048576 ticks, about 11.65
        // s at 90 kHz.
        return (((scr[0] & 0x38L) >> 3) << 30)
                | ((scr[0] & 0x03L) << 28)
                | ((scr[1] & 0xFFL) << 20)
                | (((scr[2] & 0xF8L) >> 3) << 15)
                | ((scr[2] & 0x03L) << 13)
                | ((scr[3] & 0xFFL) << 5)
                | ((scr[4] & 0xF8L) >> 3);
    }
}
