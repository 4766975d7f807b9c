/*
 * onScheduled may be null, as Encoder2.encode passes it, when the caller does not wait for the
 * outcome.
 */
package unnamed;

/** Where encoded events go to be scheduled for upload. */
public interface EncoderBackend {
    void send(Object event, Object onScheduled);
}
