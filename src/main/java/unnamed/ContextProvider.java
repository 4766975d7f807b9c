package unnamed;

/**
 * A provider of the app context parts a component needs.
 */
public interface ContextProvider extends Provider3 {
}
