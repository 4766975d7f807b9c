/*
 * Built either around a PlayerCore for a metrics session, leaving media null, or around a Media3
 * Player for a screen, leaving player null. In the screen case, paused gates play, so the video
 * stays stopped while its details are open.
 */
package unnamed;

import androidx.media3.common.Player;

/**
 * What a media metrics session is attached to: the player it reports on. A screen that plays a
 * video (the help video) keeps its Media3 player here as media.
 */
public final class PlayerState {
    public final PlayerCore player;

    public PlayerState(PlayerCore player) {
        this.player = player;
    }

    public PlayerState(Player media) {
        this.player = null;
        this.media = media;
    }

    /** The Media3 player a screen plays its video with (null for a metrics session). */
    public Player media;

    /** Set while the screen holds the video paused (its details are open). */
    public boolean paused;

    /** Holds the video paused (true), or lets it be played again (false; play starts it). */
    public void setPaused(boolean paused) {
        this.paused = paused;
        // Passing false only clears the hold; it does not resume playback.
        if (paused && media != null) {
            media.pause();
        }
    }

    /** Plays the video unless it is held paused. */
    public void play() {
        // Does nothing while the video is held or when there is no Media3 player.
        if (!paused && media != null) {
            media.play();
        }
    }

    /** Whether silence in the audio is skipped; a change is sent to the listeners. */
    public boolean enabled;

    /** The player's listeners, which its events are sent to. */
    public EventDispatcher listeners;

    /** The metadata of what is playing, as the listeners were last told. */
    public Metadata metadata;
}
