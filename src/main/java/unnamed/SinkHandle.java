/*
 * Carries the audio output an event came from, in sink.
 */
package unnamed;

/**
 * An event of an audio output.
 */
public final class SinkHandle {
    public AudioOutput sink;
}
