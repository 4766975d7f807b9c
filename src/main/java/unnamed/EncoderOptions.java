/*
 * A single transform from an event value to the bytes of its encoded payload.
 */
package unnamed;

/** Turns an event's value into the bytes of its payload. */
public interface EncoderOptions {
    byte[] apply(Object value);
}
