/*
 * Keeps a reference to whatever object holds the wake lock.
 */
package unnamed;

/** Holds a wake lock while playing; checkedStates is the holder of the lock. */
public class WakeLockController {
    public Object checkedStates;
}
