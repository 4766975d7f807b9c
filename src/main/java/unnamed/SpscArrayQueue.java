/*
 * Bounded queue for one producer thread and one consumer thread, backed by an atomic array whose
 * free slots hold null. Separate producer and consumer counters are masked down to slot offsets.
 * Whether a slot is null tells each side if it may write or read there.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue extends AtomicReferenceArray implements SimpleQueue {
    public static final Integer maxLookAheadStep;
    public long producerLimit;
    public final int mask;
    public final AtomicLong producerIndex;
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;

    public SpscArrayQueue(int capacity) {
        // Rounds the capacity up to a power of two so masking replaces modulo: 10 gives 16 slots
        // and mask 15, while 1 gives a single slot.
        super(1 << (32 - Integer.numberOfLeadingZeros(capacity - 1)));
        this.mask = length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // A quarter of the requested capacity, capped by the static limit; a capacity of 10 gives
        // 2.
        this.lookAheadStep = Math.min(capacity / 4, maxLookAheadStep.intValue());
    }

    @Override
    public final void clear() {
        while (poll() != null || !isEmpty()) {}
    }

    @Override // unnamed.SimpleQueue
    public final boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public final boolean offer(Object paramSlot) {
        if (paramSlot != null) {
            AtomicLong atomicLong = this.producerIndex;
            long idx = atomicLong.get();
            int i = this.mask;
            int offset = ((int) idx) & i;
            // A slot is inspected only once the index reaches producerLimit; below it, earlier
            // checks already found the slots free.
            if (idx >= this.producerLimit) {
                // If the slot a step ahead is free, later offers can skip this check until the limit
                long lookAheadElementOffset = this.lookAheadStep + idx;
                if (get(i & ((int) lookAheadElementOffset)) == null) {
                    this.producerLimit = lookAheadElementOffset;
                } else if (get(offset) != null) {
                    return false;
                }
            }
            // The element is stored before producerIndex advances, so isEmpty never reports an
            // item whose slot is still null.
            lazySet(offset, paramSlot);
            atomicLong.lazySet(idx + 1L);
            return true;
        }
        Logger2.error("Null is not a valid element");
        return false;
    }

    @Override
    public final Object poll() {
        AtomicLong atomicLong = this.consumerIndex;
        long idx = atomicLong.get();
        int offset = ((int) idx) & this.mask;
        Object obj = get(offset);
        // A null slot means empty; the consumer never reads producerIndex.
        if (obj == null) {
            return null;
        }
        atomicLong.lazySet(idx + 1);
        // Nulling the slot hands it back to the producer, whose checks treat null as free.
        lazySet(offset, null);
        return obj;
    }

    static {
        Integer num = 4096;
        // The cap can be set with the jctools.spsc.max.lookahead.step system property and defaults
        // to 4096.
        final int threadCount = Integer.getInteger("jctools.spsc.max.lookahead.step", num);
        maxLookAheadStep = threadCount;
    }
}
