/*
 * Each callback hands its arguments unchanged to the wrapped listener, on the thread that called
 * it, with no filtering, reordering or extra state. equals and hashCode use only holder and
 * listener, so a wrapper built again for the same pair matches one already registered. That lets
 * an equality-based lookup find the registered wrapper from a freshly built one.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

/**
 * The wrapper a forwarding holder registers with its player for each listener of its own: every
 * player event is passed on to that listener. Two wrappers are equal when they wrap the same
 * listener for the same holder.
 */
public final class ForwardingListener implements Player.Listener {
    /**
     * Part of the wrapper's identity only; no callback reads it.
     */
    public final ArrayPoolHolder holder;
    /**
     * Receives every event. It must be non-null, because every callback, equals and hashCode use
     * it without a check.
     */
    public final Player.Listener listener;

    public ForwardingListener(ArrayPoolHolder holder, Player.Listener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // The player argument is passed as received, so the listener sees the player the wrapper
        // is registered with, not the holder.
        listener.onEvents(player, events);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // reason is passed through untouched, so the listener gets the player's own reason
        // constant.
        listener.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        listener.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        listener.onTracksChanged(tracks);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        listener.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        listener.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        listener.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        listener.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        listener.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // State changes reach the listener in the order the player reports them, since nothing is
        // buffered here.
        listener.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        listener.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        listener.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        listener.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        listener.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        listener.onShuffleModeEnabledChanged(enabled);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Both onPlayerError and onPlayerErrorChanged are forwarded, each exactly as the player
        // sends it.
        listener.onPlayerError(error);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        listener.onPlayerErrorChanged(error);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Both position infos and the reason reach the listener as the same objects the player
        // passed in.
        listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        listener.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onSeekBackIncrementChanged(long increment) {
        listener.onSeekBackIncrementChanged(increment);
    }

    @Override
    public void onSeekForwardIncrementChanged(long increment) {
        listener.onSeekForwardIncrementChanged(increment);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        listener.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onVolumeChanged(float volume) {
        listener.onVolumeChanged(volume);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        listener.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        listener.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onRenderedFirstFrame() {
        listener.onRenderedFirstFrame();
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        listener.onCues(cueGroup);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        listener.onMetadata(metadata);
    }

    @Override
    public boolean equals(Object other) {
        // A null other fails the instanceof test, so equals(null) is false.
        if (!(other instanceof ForwardingListener)) {
            return false;
        }
        ForwardingListener that = (ForwardingListener) other;
        // Equal wrappers need equal holders and equal listeners, so the same listener under two
        // different holders gives two unequal wrappers.
        return holder.equals(that.holder) && listener.equals(that.listener);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes: holder hash 2 and listener hash 5 give 2 * 31 + 5 = 67. Equal
        // wrappers therefore always have equal hashes, as HashSet and HashMap require.
        return holder.hashCode() * 31 + listener.hashCode();
    }
}
