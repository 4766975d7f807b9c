/*
 * Immutable holder of one list of log requests sent together.
 */
package unnamed;

import java.util.List;

/** A batch of log requests sent to the event backend in one request. */
public final class TimeBase {
    public final List logRequests;

    public TimeBase(List logRequests) {
        this.logRequests = logRequests;
    }
}
