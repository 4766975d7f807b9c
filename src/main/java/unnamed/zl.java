/*
 * Gives each track renderer its track type, a format holder shared by all its reads and the stream
 * it reads from. The player sets the stream, the offset t, the start position u and the end A,
 * then calls x repeatedly. A subclass's reads go through w, which returns the stream's result code
 * and shifts each sample's time by t, so samples come out on the player's timeline rather than the
 * stream's.
 */
package unnamed;

/**
 * Base of a player renderer of one track type. The player asks it what formats it supports (B),
 * hands it streams (u), resets it on a seek (p) and when disabled (n), and calls x to render up
 * to a position. Subclasses read their stream's samples with w into the shared format holder (l,
 * whose first value is the format read) and a buffer; t is the stream's offset, u the start position, A the end of the stream.
 */
public abstract class zl {
    public final int trackType;
    public final ArrayPoolHolder l;
    public long t;
    public long u;
    /**
     * Starts at Long.MIN_VALUE + 1 and keeps that value until a subclass or the player sets it.
     */
    public long A = -9223372036854775807L;
    /**
     * Stays null until a stream is handed over; while null, w reads nothing.
     */
    public ReadableSampleStream stream;

    public zl(int trackType) {
        this.trackType = trackType;
        // Created once per renderer and reused by every read, so a format read by w stays here
        // until the next one replaces it.
        this.l = new ArrayPoolHolder(0, null, null);
    }

    /** The capabilities for a format (RendererCapabilities flags). */
    public abstract int B(Owner format);

    /** The renderer's name. */
    public abstract String g();

    /** Whether the renderer has rendered everything. */
    public abstract boolean i();

    /** Whether the renderer is ready to render at the current position. */
    public abstract boolean m();

    /** The renderer is disabled. */
    public void n() {
    }

    /** The position was reset, after a seek (joining) or when enabled. */
    public void p(long positionUs, boolean joining, boolean mayRenderStartOfStream) {
    }

    /** A new stream of these formats follows, from start, with offset as its time offset. */
    public void u(Owner[] formats, long startPositionUs, long offsetUs, MediaSourceHolder mediaPeriodId) {
    }

    /** Renders up to the position (positionUs, elapsedRealtimeUs). */
    public abstract void x(long positionUs, long elapsedRealtimeUs);

    /**
     * Reads from the stream into the format holder (-5: a format was read) or the buffer (-4: a
     * sample was read); -3 when nothing is available. With no stream, nothing is read.
     */
    public int w(ArrayPoolHolder formatHolder, we2 buffer, int flags) {
        // The field is read once, so the null check and the read below use the same stream.
        ReadableSampleStream stream = this.stream;
        if (stream == null) {
            return -3;
        }
        int result = stream.readData(formatHolder, buffer, flags);
        // The offset is added only to samples whose buffer.g(4) is false; for example, a sample at
        // 1,000 µs with t = 500 µs reaches the subclass at 1,500 µs.
        if (result == -4 && !buffer.g(4)) {
            buffer.t += this.t;
        }
        // The code is passed through unchanged, so -5 (format read) and -3 (nothing) leave the
        // buffer's time untouched.
        return result;
    }

    /** The sample stream a renderer reads from. */
    public interface ReadableSampleStream {
        /**
         * Returns the same codes that w documents, and w hands them on unchanged.
         */
        int readData(ArrayPoolHolder formatHolder, we2 buffer, int flags);
    }
}
