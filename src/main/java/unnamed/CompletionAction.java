/*
 * Unlike Runnable, run may throw a checked exception to its caller.
 */
package unnamed;

/** An action run when a work completes; it may throw. */
public interface CompletionAction {
    void run() throws Exception;
}
