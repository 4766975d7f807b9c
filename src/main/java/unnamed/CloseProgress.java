/*
 * Three enum constants with no fields or methods, naming where a call stood when it closed.
 */
package unnamed;

/** How far a call got before it closed: processed by the server, refused, or dropped. */
public enum CloseProgress {
    PROCESSED,
    REFUSED,
    DROPPED
}
