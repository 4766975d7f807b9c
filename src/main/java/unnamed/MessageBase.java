/*
 * An abstract base whose only constructor takes the subclass's default instance.
 */
package unnamed;

/** The base of a serializable message; subclasses hand it their default instance (or null). */
public abstract class MessageBase {
    protected MessageBase(Object defaultInstance) {
    }
}
