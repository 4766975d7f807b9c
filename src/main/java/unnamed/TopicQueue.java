/*
 * Pairs an in-memory ArrayDeque of operation strings with the SharedPreferences that store them;
 * the deque starts empty whatever the preferences hold.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * The pending topic subscribe/unsubscribe operations, kept in memory and written to the
 * preferences as one comma-separated string under "topic_operation_queue".
 */
public final class TopicQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;

    public TopicQueue(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
