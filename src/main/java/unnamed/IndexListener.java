/*
 * A single-method callback, so it can be given as a lambda.
 */
package unnamed;

/** Hears that the selected index changed. */
public interface IndexListener {
    void onIndexChanged(int index);
}
