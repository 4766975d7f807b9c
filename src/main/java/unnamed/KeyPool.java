/*
 * Recycles ArrayPoolKey objects so that a lookup need not allocate a key each time. get reuses a
 * queued key or makes one tied to this pool, then overwrites its size and class. offer drops a key
 * once 20 are already queued.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Reuses the keys of an array pool: get takes a free key (or makes one) and sets it to a size and
 * array class; offer gives a key back, keeping at most 20.
 */
public final class KeyPool {
    public static final int MAX_SIZE = 20;

    public final ArrayDeque keyPool = new ArrayDeque(MAX_SIZE);

    public ArrayPoolKey get(int size, Class arrayClass) {
        // poll gives null when the deque is empty, and that is the case that makes a new key.
        ArrayPoolKey key = (ArrayPoolKey) this.keyPool.poll();
        if (key == null) {
            key = new ArrayPoolKey(this);
        }
        key.size = size;
        key.arrayClass = arrayClass;
        return key;
    }

    public void offer(Poolable key) {
        if (this.keyPool.size() < MAX_SIZE) {
            this.keyPool.offer(key);
        }
    }
}
