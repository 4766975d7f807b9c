/*
 * Puts the reading of wall-clock milliseconds behind an interface, so any implementation can
 * supply the time.
 */
package unnamed;

/** Tells the current wall-clock time. */
public interface WallClock {
    long currentTimeMillis();
}
