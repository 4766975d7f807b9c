/*
 * Static helpers that each build a message and throw one fixed exception type, plus an instance
 * whose kind field chooses what accept and createCollection do. accept reacts to audio sink
 * callbacks: kinds 5 to 8 each handle one sink event, and any other kind treats the input as a
 * sink handle. createCollection maps kinds 22 to 28 to specific collections and any other kind to
 * a TreeSet. apply reports the simple class name of an extractor's underlying implementation.
 * DEFAULT uses kind 0, which takes the default branch of both switches.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.Extractor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ErrorReporter2 implements com.google.common.base.Function, EventConsumer, CollectionFactory {

    public static final ErrorReporter2 DEFAULT = new ErrorReporter2(0);
    /**
     * Fixed at construction; one value steers both switches, so an instance built for an accept
     * kind still answers createCollection with a TreeSet.
     */
    public final int kind;

    public ErrorReporter2(int kind) {
        this.kind = kind;
    }

    public static void throwUnsupported() { throw new WrappedException(10); }

    /**
     * Appends the index and then the code as a character, e.g. prefix "bad ", index 3 and 'x' give
     * "bad 3x".
     */
    public static void throwIllegalChar(int index, int charCode, String prefix) { throw new IllegalArgumentException(new StringBuilder(prefix).append(index).append((char) charCode).toString()); }

    public static void throwIllegalState(Object errorValue) { throw new IllegalStateException(errorValue.toString()); }

    public static void throwWithMessage(Object value, String prefix) { throw new JsonParseFailure(new StringBuilder(prefix).append(value.toString()).toString(), 7); }

    public static void throwIndexOutOfBounds(String message) { throw new IndexOutOfBoundsException(message); }

    /**
     * Concatenates prefix, a, b and c with no separators and closes with ")".
     */
    public static void throwFormattedState(String prefix, float a, Object b, float c) { throw new IllegalStateException(new StringBuilder(prefix).append(a).append(b).append(c).append(")").toString()); }

    public static void throwFormattedArgs(String prefix, Object a, Object b, Object c, int charCode) { throw new IllegalArgumentException(new StringBuilder(prefix).append(a).append(b).append(c).append((char) charCode).toString()); }

    /**
     * Mutates the caller's builder before throwing, so the appended value stays in it.
     */
    public static void appendAndThrow(StringBuilder builder, Object append) {
        builder.append(append);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwAssertion(Object errorValue) { throw new AssertionError(errorValue); }

    public static void throwIllegalArgument(String message) { throw new IllegalArgumentException(message); }

    public static void throwIllegalArgumentValue(Object value) { throw new IllegalArgumentException(value.toString()); }

    public static void throwIllegalStateMessage(String message) { throw new IllegalStateException(message); }

    /** A failed state check, e.g. a change to locked options. */
    public static void report(String message) { throw new IllegalStateException(message); }

    /**
     * Unwraps the extractor and returns the simple class name of its underlying implementation;
     * the input must be an Extractor.
     */
    @Override
    public Object apply(Object extractor) { return ((Extractor) extractor).getUnderlyingImplementation().getClass().getSimpleName(); }

    @Override
    public void accept(Object input) {
        // Every branch casts input to the type its kind expects, so a mismatched kind and input
        // fails with ClassCastException.
        switch (kind) {
            default: {
                // Reads the renderer's capabilitiesListener under renderer.lock. A listener whose
                // delegate is null makes getClass throw NullPointerException.
                SinkHandle event = (SinkHandle) input;
                SinkListener wrapper = event.sink.listener;
                if (wrapper != null) {
                    AudioRenderer renderer = (AudioRenderer) wrapper.renderer;
                    CapabilitiesListener track;
                    synchronized (renderer.lock) { track = renderer.capabilitiesListener; }
                    if (track != null) { track.delegate.getClass(); }
                }
                break;
            }
            case 5: {
                SinkCallback event = (SinkCallback) input;
                AudioOutput player = event.sink;
                // Comparing with activeCallback ignores callbacks that no longer belong to the
                // sink's current callback; kinds 7 and 8 apply the same check.
                if (event == player.activeCallback) {
                    if (player.listener != null) {
                        OutputConfiguration playback = player.configuration;
                        // Buffered frames converted to a duration, or C.TIME_UNSET when the frame size is unknown.
                        long positionUs = playback.bytesPerFrame != -1 ? Util.sampleCountToDurationUs(((BufferSpec) playback.bufferSpec).bufferSize / playback.bytesPerFrame, player.trackHolder.audioTrack.getSampleRate()) : -9223372036854775807L;
                        // Milliseconds since the sink last recorded feeding data.
                        long elapsedMs = SystemClock.elapsedRealtime() - player.lastFeedElapsedRealtimeMs;
                        SinkListener wrapper = player.listener;
                        int bufferSize = ((BufferSpec) player.configuration.bufferSpec).bufferSize;
                        // Example: bufferSize 17640 and bytesPerFrame 4 give 4410 frames, which at
                        // 44100 Hz is 100000 µs, reported as 100 ms.
                        long playbackTimeMs = Util.usToMs(positionUs);
                        AudioEventDispatcher listener = ((AudioRenderer) wrapper.renderer).eventDispatcher;
                        Handler handler = listener.handler;
                        // No event is posted when the dispatcher has no handler.
                        if (handler != null) { handler.post(new AudioEventTask(listener, bufferSize, playbackTimeMs, elapsedMs)); }
                    }
                }
                break;
            }
            case 6: {
                SinkCallback event = (SinkCallback) input;
                // getClass throws NullPointerException for a null event before the counter
                // changes.
                event.getClass();
                // The pending-release count drops even when no listener is attached.
                AudioOutput.pendingReleaseCount.getAndDecrement();
                SinkListener wrapper = event.sink.listener;
                if (wrapper != null) {
                    StatusCode code = new StatusCode(15);
                    AudioEventDispatcher listener = ((AudioRenderer) wrapper.renderer).eventDispatcher;
                    Handler handler = listener.handler;
                    if (handler != null) { handler.post(new AudioEventTask(listener, code, 3)); }
                }
                break;
            }
            case 7: {
                SinkCallback event = (SinkCallback) input;
                AudioOutput player = event.sink;
                if (event == player.activeCallback) {
                    SinkListener wrapper = player.listener;
                    // The wakeup reaches the renderer only while the sink is playing.
                    if (wrapper != null && player.playing) {
                        WakeupListener listener = ((AudioRenderer) wrapper.renderer).wakeupListener;
                        if (listener != null) { listener.onWakeup(); }
                    }
                }
                break;
            }
            case 8: {
                SinkCallback event = (SinkCallback) input;
                AudioOutput player = event.sink;
                // Marks end of stream as handled only if the sink was waiting for it and the
                // callback is current.
                if (event == player.activeCallback && player.awaitingEndOfStream) { player.endOfStreamHandled = true; }
                break;
            }
        }
    }

    /**
     * Each call returns a new, empty collection chosen by kind.
     */
    @Override
    public Object createCollection() {
        switch (kind) {
            case 22: return new com.google.gson.internal.LinkedTreeMap(true);
            case 23: return new LinkedHashMap();
            case 24: return new TreeMap();
            case 25: return new ConcurrentHashMap();
            case 26: return new ConcurrentSkipListMap();
            case 27: return new ArrayList();
            case 28: return new LinkedHashSet();
            // Kinds outside 22 to 28, including DEFAULT's 0, get a TreeSet.
            default: return new TreeSet();
        }
    }

    /**
     * Does nothing; the instance holds no resources.
     */
    public void release() { }

}
