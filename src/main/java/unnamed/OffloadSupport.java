/*
 * An immutable record of three offload capability flags copied from a FormatOffloadBuilder.
 * DEFAULT holds whatever an untouched builder produces, and equality compares all three flags.
 */
package unnamed;

public final class OffloadSupport {
    public static final OffloadSupport DEFAULT;
    public final boolean formatSupported;
    public final boolean gaplessSupported;
    public final boolean speedChangeSupported;

    static {
        DEFAULT = new FormatOffloadBuilder().build();
    }

    public OffloadSupport(FormatOffloadBuilder formatOffloadBuilder) {
        this.formatSupported = formatOffloadBuilder.formatSupported;
        this.gaplessSupported = formatOffloadBuilder.gaplessSupported;
        this.speedChangeSupported = formatOffloadBuilder.speedChangeSupported;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so only another OffloadSupport can be equal.
        if (o == null || OffloadSupport.class != o.getClass()) {
            return false;
        }
        OffloadSupport offloadSupport = (OffloadSupport) o;
        return this.formatSupported == offloadSupport.formatSupported && this.gaplessSupported == offloadSupport.gaplessSupported && this.speedChangeSupported == offloadSupport.speedChangeSupported;
    }

    @Override
    public final int hashCode() {
        // Packs the flags into bits, with format as 4, gapless as 2 and speed change as 1; for
        // example true, false, true gives 5. Each of the eight combinations gets a distinct hash.
        return ((this.formatSupported ? 1 : 0) << 2) + ((this.gaplessSupported ? 1 : 0) << 1) + (this.speedChangeSupported ? 1 : 0);
    }
}
