/*
 * A single callback with no arguments, so callers only signal and pass no data.
 */
package unnamed;

/** Is told when a media source of the playlist has new timeline information. */
public interface PlaylistHost {
    void onPlaylistUpdateRequested();
}
