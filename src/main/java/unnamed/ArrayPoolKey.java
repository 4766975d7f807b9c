/*
 * Lookup key for pooled arrays that matches on element count and array class; offer hands the key
 * back to the KeyPool given at construction for reuse.
 */
package unnamed;

public final class ArrayPoolKey implements Poolable {

    public final KeyPool pool;

    /**
     * size and arrayClass are mutable and feed equals and hashCode, so they must not change while
     * the key sits in a hash-based collection.
     */
    public int size;

    public Class arrayClass;

    public ArrayPoolKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override // unnamed.Poolable
    public final void offer() {
        this.pool.offer(this);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ArrayPoolKey)) {
            return false;
        }
        ArrayPoolKey arrayPoolKey = (ArrayPoolKey) obj;
        if (this.size == arrayPoolKey.size && this.arrayClass == arrayPoolKey.arrayClass) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A size of 4 with a null class hashes to 124; a non-null class adds its own hash.
        int result = this.size * 31;
        Class cls = this.arrayClass;
        if (cls != null) {
            return result + cls.hashCode();
        }
        return result;
    }

    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
