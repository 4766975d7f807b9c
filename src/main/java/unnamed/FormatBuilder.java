/*
 * Plain public fields with no checks. A caller sets what it knows and leaves the rest at their
 * defaults.
 */
package unnamed;

/** The fields of a track format (Owner) being built; new Owner(builder) makes the format. */
public final class FormatBuilder {
    public String id;
    public String language;
    public String sampleMimeType;
    /**
     * -1 marks a size that is not known; a caller that knows the size overwrites both fields.
     */
    public int width = -1;
    public int height = -1;
    /** How new subtitle cues replace earlier ones (a cue replacement behavior constant). */
    public int cueReplacementBehavior = 1;
    /** The crypto type of the samples (0: not encrypted). */
    public int cryptoType;
    /** What is added to the sample times (Long.MAX_VALUE: nothing; the times are relative). */
    public long subsampleOffsetUs = Long.MAX_VALUE;

    public FormatBuilder() {
    }
}
