/*
 * Both methods have empty defaults, so an implementation overrides only the one it needs and can
 * leave the other alone.
 */
package unnamed;

/**
 * Handles errors: report is told a status a channel ended its calls with; handleError is a
 * button's request to deal with the current error (e.g. retry). Both do nothing unless the
 * implementation says otherwise.
 */
public interface ErrorHandler {
    default void report(ErrorStatus status) {
    }

    default void handleError() {
    }
}
