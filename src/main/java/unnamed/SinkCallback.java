/*
 * Links a track's stream callback back to the audio output that set it.
 */
package unnamed;

/**
 * The stream callback an audio output registers on its track; only the output's active one counts.
 */
public final class SinkCallback {
    public AudioOutput sink;
}
