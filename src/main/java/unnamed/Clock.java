/*
 * A single method that returns the current time as a long; each implementation picks the unit.
 */
package unnamed;

/** Reads the current time, in the unit its user works in (a ping's round trip: nanoseconds). */
public interface Clock {
    long now();
}
