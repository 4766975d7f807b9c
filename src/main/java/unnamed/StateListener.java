/*
 * A listener with one callback that receives an int state code.
 */
package unnamed;

/** Told when the state of what it watches changes (0 when the watched view was hidden). */
public interface StateListener {
    void onStateChanged(int state);
}
