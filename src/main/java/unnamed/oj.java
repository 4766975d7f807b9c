/*
 * A fixed-size ring of 16 longs, read from the head with wraparound through the mask.
 */
package unnamed;

/**
 * A queue of long values in a ring buffer: a is the head, b the tail, c the count, d the mask of
 * the capacity (a power of two) and e the array.
 */
public final class oj {
    public int a;
    public int b = -1;
    public int c;
    public int d = 15;
    public Object e = new long[16];

    public boolean isEmpty() {
        return this.c == 0;
    }

    public long element() {
        if (this.c == 0) {
            // Reading an empty queue throws instead of returning a stale slot.
            throw new java.util.NoSuchElementException();
        }
        return ((long[]) this.e)[this.a];
    }

    public long remove() {
        long value = element();
        // Masking wraps the head; for example, head 15 with mask 15 gives (15 + 1) & 15 = 0.
        this.a = (this.a + 1) & this.d;
        this.c--;
        return value;
    }
}
