/*
 * Only audioTrack belongs to each host. lock, activeCount and executor are static and shared by
 * every host, and activeCount and executor are meant to be read or changed only while holding
 * lock.
 */
package unnamed;

import android.media.AudioTrack;

import java.util.concurrent.ExecutorService;

/**
 * The audio output of the player: its audio track. Released tracks are flushed on a shared
 * executor; activeCount counts the releases in progress, under lock, and the last one to finish
 * shuts the executor down.
 */
public final class AudioPlayerHost {
    public static final Object lock = new Object();
    public static int activeCount;
    public static ExecutorService executor;

    public AudioTrack audioTrack;
}
