package unnamed;

/** A queue that is also a disposable resource. */
public interface QueueDisposable extends SimpleQueue, Disposable {
}
