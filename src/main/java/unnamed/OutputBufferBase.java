/*
 * mode is fixed at construction; clear resets flags, timeUs and skipped to their zero values so a
 * buffer handed back through release can start blank.
 */
package unnamed;

/**
 * A buffer a decoder writes its output into: its flags, time and whether it was skipped; release()
 * hands it back to its owner for reuse. mode tells the owners' kinds of buffers apart.
 */
public abstract class OutputBufferBase {
    public final int mode;
    public int flags;
    public long timeUs;
    public boolean skipped;

    public OutputBufferBase(int mode) {
        this.mode = mode;
    }

    /** Whether the flag is set (4: end of stream). */
    public final boolean getFlag(int flag) {
        // Every bit of flag must be set: with flags 5, getFlag(4) is true and getFlag(6) is false.
        return (this.flags & flag) == flag;
    }

    public void clear() {
        this.flags = 0;
        this.timeUs = 0L;
        this.skipped = false;
    }

    public abstract void release();
}
