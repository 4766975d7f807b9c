/*
 * Keeps two copies of one value, both starting as initialValue, each beside the handler of the
 * thread it belongs to.
 */
package unnamed;

/**
 * A value kept in one copy per thread: the playback thread's and the application thread's, each
 * with its handler.
 */
public final class ThreadStateHolder {
    public final Object playbackHandler;
    public final Object appHandler;
    /**
     * Changing one copy leaves the other as it was.
     */
    public Object playbackValue;
    public Object appValue;

    public ThreadStateHolder(Object playbackHandler, Object appHandler, Object initialValue) {
        this.playbackHandler = playbackHandler;
        this.appHandler = appHandler;
        this.playbackValue = initialValue;
        this.appValue = initialValue;
    }
}
