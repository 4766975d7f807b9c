/*
 * Lets a consumer either request items as a stream or, once requestFusion agrees, pull them
 * directly with poll as from a queue.
 */
package unnamed;

/**
 * A subscription whose items may also be taken as from a queue: request asks for items, cancel
 * stops them; poll, offer, isEmpty and clear work the queue; requestFusion agrees on the mode
 * (1 for synchronous).
 */
public interface FusedSubscription {
    void request(long n);

    void cancel();

    int requestFusion(int mode);

    boolean offer(Object element);

    Object poll();

    boolean isEmpty();

    void clear();
}
