/*
 * Immutable holder for one scheme type string; the constructor does not reject null.
 */
package unnamed;

/** The DRM data of a stream: its protection scheme type (l), which picks a replacement by key. */
public final class qs0 {
    public final String l;

    public qs0(String schemeType) {
        this.l = schemeType;
    }
}
