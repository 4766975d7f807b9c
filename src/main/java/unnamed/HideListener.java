/*
 * One no-argument callback, with no result, for after a hide.
 */
package unnamed;

/** Told after a view has been hidden. */
public interface HideListener {
    void onHidden();
}
