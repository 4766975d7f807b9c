package unnamed;

/** A pool of byte arrays that streams borrow their buffers from. */
public interface BufferPool {
}
