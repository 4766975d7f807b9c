/*
 * A one-method supplier that returns a ReadableSource to read from.
 */
package unnamed;

/** Supplies a source of bytes to read. */
public interface SourceProvider {
    ReadableSource getSource();
}
