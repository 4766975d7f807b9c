/*
 * Carries only the playlist and one holder, both fixed at construction, so one instance always
 * speaks for the same holder.
 */
package unnamed;

/** Listens to the events of one source of a playlist on the playlist's behalf. */
public final class ForwardingEventListener {
    public final PlaylistMediaSourceList playlist;
    public final SourceHolder holder;

    public ForwardingEventListener(PlaylistMediaSourceList playlist, SourceHolder holder) {
        this.playlist = playlist;
        this.holder = holder;
    }
}
