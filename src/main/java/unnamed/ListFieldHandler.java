/*
 * Carries a single flag, lite, fixed at construction; ListFieldHandlers holds one instance for
 * each value.
 */
package unnamed;

/** Makes and merges the list fields of messages (lite or full). */
public final class ListFieldHandler {
    public final boolean lite;

    public ListFieldHandler(boolean lite) {
        this.lite = lite;
    }
}
