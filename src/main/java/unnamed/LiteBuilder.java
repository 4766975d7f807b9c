/*
 * Keeps the default instance it was made from; the class is not final, so it can be extended.
 */
package unnamed;

/** The builder of a generated lite message, starting from the class's default instance. */
public class LiteBuilder {
    public final LiteMessage defaultInstance;

    public LiteBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
