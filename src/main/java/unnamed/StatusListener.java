/*
 * Two callbacks: one for a failure and one for each status update.
 */
package unnamed;

/** Told of a request's failure and of each status update; true when it handled the event. */
public interface StatusListener {
    boolean onError(Exception error);

    boolean onResponse(StatusUpdate update);
}
