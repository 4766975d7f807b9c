/*
 * Copies part of the Media3 Player API, so code that holds a player can control and query it
 * through this interface alone. It covers listeners, transport controls, seeking, repeat and
 * shuffle modes, playback and track settings, timeline, position and ad queries, and video output
 * views. Each listener that is added should later be removed with the same object.
 */
package unnamed;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

/** The controls of a media player that a holder passes on to the player it wraps. */
public interface MediaControllerHolder {
    void addListener(Player.Listener listener);

    void removeListener(Player.Listener listener);

    Looper getApplicationLooper();

    /**
     * command is one of Player's COMMAND_ constants; check it before calling the matching control.
     */
    boolean isCommandAvailable(int command);

    void prepare();

    void play();

    void pause();

    void stop();

    boolean isPlaying();

    boolean isLoading();

    /**
     * Returns one of Player's STATE_ constants.
     */
    int getPlaybackState();

    int getSuppressionReason();

    PlaybackException getPlayerError();

    int getRepeatMode();

    void setRepeatMode(int mode);

    boolean getShuffleModeEnabled();

    void setShuffleModeEnabled(boolean enabled);

    /**
     * Seeks to the item at index and to positionMs milliseconds within it.
     */
    void seekTo(int index, long positionMs);

    /**
     * Seeks within the current item, in milliseconds.
     */
    void seekToPosition(long positionMs);

    /**
     * These steps use the increments reported by getSeekBackIncrement and getSeekForwardIncrement.
     */
    void seekBack();

    void seekForward();

    void seekToPrevious();

    void seekToNext();

    long getSeekBackIncrement();

    long getSeekForwardIncrement();

    PlaybackParameters getPlaybackSettings();

    /**
     * Takes playback speed and pitch as Media3's PlaybackParameters.
     */
    void setPlaybackSettings(PlaybackParameters settings);

    TrackSelectionParameters getTrackSelectionOptions();

    void setTrackSelectionOptions(TrackSelectionParameters options);

    Timeline getTimeline();

    Tracks getCurrentTracks();

    MediaMetadata getMediaMetadata();

    MediaItem getCurrentMediaItem();

    int getMediaItemCount();

    int getCurrentItemIndex();

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    long getTotalBufferedDuration();

    long getContentPosition();

    boolean isPlayingAd();

    /**
     * The ad group and ad indices go with isPlayingAd.
     */
    int getCurrentAdGroupIndex();

    int getCurrentAdIndex();

    AudioAttributes getAudioSettings();

    VideoSize getVideoSize();

    /**
     * Surface and texture views are set and cleared in pairs, each clear naming the view that was
     * set.
     */
    void setVideoSurfaceView(SurfaceView view);

    void clearVideoSurfaceView(SurfaceView view);

    void setVideoTextureView(TextureView view);

    void clearVideoTextureView(TextureView view);
}
