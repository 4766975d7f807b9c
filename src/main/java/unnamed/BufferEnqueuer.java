package unnamed;

/** How a codec adapter hands input buffers to its codec: directly, or through a queueing thread. */
public interface BufferEnqueuer {
}
