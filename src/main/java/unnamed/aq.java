/*
 * Keeps two deques in lockstep, one of timestamps wrapped in long[] and one of values. Every
 * method is synchronized on the instance.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Values queued with the timestamp from which each applies: a adds, e takes the oldest, h counts,
 * and pollFloor takes the newest that applies at a timestamp (dropping the older ones).
 */
public final class aq {
    private final ArrayDeque<long[]> timestamps = new ArrayDeque<>();
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public synchronized void a(long timestamp, Object value) {
        // Drops queued entries at or after the new timestamp, which keeps timestamps strictly
        // increasing. Example: queued 10, 20, 30 plus a new 20 leaves 10, 20.
        while (!this.timestamps.isEmpty() && this.timestamps.peekLast()[0] >= timestamp) {
            this.timestamps.pollLast();
            this.values.pollLast();
        }
        this.timestamps.addLast(new long[]{timestamp});
        this.values.addLast(value);
    }

    public synchronized Object e() {
        this.timestamps.pollFirst();
        return this.values.pollFirst();
    }

    public synchronized int h() {
        return this.values.size();
    }

    public synchronized Object pollFloor(long timestamp) {
        Object found = null;
        // Example: with 10, 20, 30 queued, pollFloor(25) removes 10 and 20, returns the value for
        // 20 and keeps 30.
        while (!this.timestamps.isEmpty() && this.timestamps.peekFirst()[0] <= timestamp) {
            this.timestamps.pollFirst();
            found = this.values.pollFirst();
        }
        return found;
    }
}
