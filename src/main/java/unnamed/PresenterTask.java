/*
 * A single callback, perform, taking no arguments and giving no result.
 */
package unnamed;

/**
 * Told that a loader has been released: run on the loader's executor once its current load has
 * been cancelled (ResponseHandler.release, TaskDispatcher kind 19).
 */
public interface PresenterTask {
    void perform();
}
