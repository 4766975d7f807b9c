package unnamed;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsUtil {
   
    public static void applyStreamSource(
        final PlaybackMetrics.Builder builder, final int streamSource) {
      builder.setStreamSource(streamSource);
    }

/**
     * Applies {@code mediaDurationMs} to the provided {@link PlaybackMetrics.Builder}.
     */
    public static void applyMediaDurationMillis(
        final PlaybackMetrics.Builder builder, final long mediaDurationMs) {
      builder.setMediaDurationMillis(mediaDurationMs);
    }

/**
     * Returns whether the provided {@code logSessionId} is equal to {@link
     * LogSessionId#LOG_SESSION_ID_NONE}.
     */
    public static boolean isNoneSession(LogSessionId logSessionId) {
      return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

/**
     * Applies {@code streamType} to the provided {@link PlaybackMetrics.Builder}.
     */
    public static void applyStreamType(
        final PlaybackMetrics.Builder builder, final int streamType) {
      builder.setStreamType(streamType);
    }

/**
     * Applies {@code networkTransferDurationMs} to the provided {@link PlaybackMetrics.Builder}.
     */
    public static void applyNetworkTransferDurationMillis(
        final PlaybackMetrics.Builder builder, final long networkTransferDurationMs) {
      builder.setNetworkTransferDurationMillis(networkTransferDurationMs);
    }

/**
     * Applies {@code playbackType} to the provided {@link PlaybackMetrics.Builder}.
     */
    public static void applyPlaybackType(
        final PlaybackMetrics.Builder builder, final int playbackType) {
      builder.setPlaybackType(playbackType);
    }

/**
     * Applies {@code bytesRead} to the provided {@link PlaybackMetrics.Builder}.
     */
    public static void applyNetworkBytesRead(
        final PlaybackMetrics.Builder builder, final long bytesRead) {
      builder.setNetworkBytesRead(bytesRead);
    }

/**
     * Applies {@code audioUnderrunCount} to the provided {@link PlaybackMetrics.Builder}.
     */
    public static void applyAudioUnderrunCount(
        final PlaybackMetrics.Builder builder, final int audioUnderrunCount) {
      builder.setAudioUnderrunCount(audioUnderrunCount);
    }

/**
     * Applies {@code droppedFrames} to the provided {@link PlaybackMetrics.Builder}.
     */
    public static void applyVideoFramesDropped(
        final PlaybackMetrics.Builder builder, final int droppedFrames) {
      builder.setVideoFramesDropped(droppedFrames);
    }

/**
     * Applies {@code renderedFrames} to the provided {@link PlaybackMetrics.Builder}.
     */
    public static void applyVideoFramesPlayed(
        final PlaybackMetrics.Builder builder, final int renderedFrames) {
      builder.setVideoFramesPlayed(renderedFrames);
    }

};
