/*
 * Pairs a target fixed in the constructor with a delegate that stays null until it is assigned
 * later.
 */
package unnamed;

/**
 * Holds the object a posted callback works on: for a playlist refresh, the playlist owner whose
 * tracker keeps the playlists by URI.
 */
public final class CallbackHolder {
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }

    /** Where the holder forwards results: the channel whose name resolution a posted refresh runs (TaskDispatcher kind 22). */
    public Delegate delegate;
}
