/*
 * One-method interface; implementations supply elapsedRealtime.
 */
package unnamed;

/**
 * A clock: the time since boot in milliseconds.
 */
public interface bx3 {
    long elapsedRealtime();
}
