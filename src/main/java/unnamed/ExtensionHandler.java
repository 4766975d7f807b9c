/*
 * A value object whose single flag tells whether it serves the lite runtime.
 */
package unnamed;

/** Finds and keeps the extensions of extendable messages (lite or full). */
public final class ExtensionHandler {
    public final boolean lite;

    public ExtensionHandler(boolean lite) {
        this.lite = lite;
    }
}
