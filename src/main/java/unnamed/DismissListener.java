/*
 * A single no-argument callback fired after the dismissal.
 */
package unnamed;

/** Told when something shown (an in-app message, a sheet) has been dismissed. */
public interface DismissListener {
    void onDismiss();
}
