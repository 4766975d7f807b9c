/*
 * Holds the default instance of the message class it belongs to, fixed at construction.
 */
package unnamed;

/** The parser of a generated lite message class, made from its default instance. */
public final class LiteParser implements MessageParser {
    public final LiteMessage defaultInstance;

    public LiteParser(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
