/*
 * Wraps one AlphaState, fixed at construction, so it can be passed around.
 */
package unnamed;

/** Holds the opacity state that an alpha target changes. */
public final class AlphaHolder {
    public final AlphaState state;

    public AlphaHolder(AlphaState state) {
        this.state = state;
    }
}
