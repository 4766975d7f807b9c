/*
 * Carries a single final Payload reference and nothing else.
 */
package unnamed;

/** A payload wrapped to be sent through an EventRelay. */
public final class Wrapper {
    public final Payload payload;

    public Wrapper(Payload payload) {
        this.payload = payload;
    }
}
