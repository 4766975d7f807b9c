/*
 * A one-method sink through which consumers return buffers they have finished with.
 */
package unnamed;

/**
 * Takes back subtitle output buffers for reuse.
 */
public interface RecyclePool {
    void recycle(OffsetDelegateNode buffer);
}
