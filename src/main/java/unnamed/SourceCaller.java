/*
 * Whatever source or timeline it is given, onSourceInfoRefreshed only asks the playlist's base
 * media source for a playlist update.
 */
package unnamed;

import androidx.media3.common.Timeline;

/** Prepares the sources of a playlist and asks for a playlist update when one has new information. */
public final class SourceCaller {
    public final PlaylistMediaSourceList playlist;

    public SourceCaller(PlaylistMediaSourceList playlist) {
        this.playlist = playlist;
    }

    public void onSourceInfoRefreshed(BaseSource source, Timeline timeline) {
        this.playlist.baseMediaSource.onPlaylistUpdateRequested();
    }
}
