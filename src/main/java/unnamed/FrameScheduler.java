/*
 * Keeps a running vsync sample by re-posting itself. One first post starts a loop that runs until
 * the choreographer stops calling it.
 */
package unnamed;

import android.view.Choreographer;

/**
 * Samples the display's vsync: each frame callback records the frame time and asks for the next
 * one half a second later.
 */
public final class FrameScheduler implements Choreographer.FrameCallback {
    public final Choreographer choreographer;
    /**
     * Volatile, so a reader on another thread sees the latest sample. It is 0 until the first
     * frame.
     */
    public volatile long sampledVsyncTimeNs;

    public FrameScheduler(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.sampledVsyncTimeNs = frameTimeNanos;
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }
}
