/*
 * Declares a single no-argument refresh method for implementing classes.
 */
package unnamed;

public interface Refreshable {
    public void refresh();
}
