/*
 * Records when the latest frame started for its handler.
 */
package unnamed;

import android.view.Choreographer;

/**
 * The frame callback of a frame-timed handler: keeps the time of the last frame.
 */
public final class ChoreographerCallback implements Choreographer.FrameCallback {
    public final ResponseHandler owner;
    public long lastFrameTimeNanos;

    public ChoreographerCallback(ResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Choreographer gives the time in nanoseconds on the System.nanoTime base; a frame
        // callback runs once per post, so each frame has to post it again.
        this.lastFrameTimeNanos = frameTimeNanos;
    }
}
