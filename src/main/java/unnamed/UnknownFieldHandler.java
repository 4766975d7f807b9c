/*
 * One flag, fixed at construction, tells which of the two message kinds the handler serves.
 */
package unnamed;

/** Keeps the fields of a message that its schema does not know (lite or full messages). */
public final class UnknownFieldHandler {
    public final boolean lite;

    public UnknownFieldHandler(boolean lite) {
        this.lite = lite;
    }
}
