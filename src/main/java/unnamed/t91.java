/*
 * Adds h, which comes before any value, to the inherited callbacks; an error ends the sequence.
 */
package unnamed;

/**
 * A subscriber of a source with back-pressure: h receives the subscription first, then the values,
 * then completion or an error.
 */
public interface t91 extends Subscriber {
    void h(Object subscription);

    void onError(Throwable error);
}
