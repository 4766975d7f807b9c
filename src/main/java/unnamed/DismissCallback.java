/*
 * Implementers get one call when the overlay appears and one when it goes away.
 */
package unnamed;

/** Is told when a showcase (help) overlay has been shown and when it is dismissed. */
public interface DismissCallback {
    void onShown();

    void onDismiss();
}
