/*
 * Both instances are made once, when the class loads, so every caller gets the same handler object
 * for each kind.
 */
package unnamed;

/** The list field handlers of lite and full messages. */
public final class ListFieldHandlers {
    public static final ListFieldHandler lite = new ListFieldHandler(true);
    public static final ListFieldHandler full = new ListFieldHandler(false);

    private ListFieldHandlers() {
    }
}
