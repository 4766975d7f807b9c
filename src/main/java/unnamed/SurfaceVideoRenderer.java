/*
 * Implements za4 by forwarding calls to renderer, bufferQueue, sinkController and frameScheduler,
 * which are passed in or built in the constructor. f pushes each buffer timestamp into
 * sinkController's ring buffer and keeps it as the latest. p records format changes, queueing size
 * and offset changes keyed just after that latest timestamp, and k hands rendering to
 * sinkController. t marks the end of input, and b reports ended once sinkController's j reaches
 * that mark. h empties the pending state, and i, r and s are unsupported.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class SurfaceVideoRenderer implements za4 {
    /**
     * Long.MIN_VALUE + 1, used as the unset time in this class and in the renderer, controller and
     * scheduler fields.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final pa4 renderer;
    public final u61 frameScheduler;
    public final va4 sinkController;
    public final qa4 bufferQueue;
    public final ArrayDeque timestampQueue;
    public xa4 lastTimestampUs;
    public Surface surface;
    public Executor executor;
    public na4 listener;
    public long lastPositionUs;
    public va1 format;

    public SurfaceVideoRenderer(pa4 renderer2, qa4 bufferQueue, bx3 clock) {

        this.renderer = renderer2;
        this.bufferQueue = bufferQueue;
        // The clock is set on the renderer before any helper is built around it.
        renderer.k = clock;

        CctTransportDispatcher removeTaskRunnable = new CctTransportDispatcher(10, renderer);
        u61 videoFrameReleaseTimeHelper = new u61(removeTaskRunnable);
        this.frameScheduler = videoFrameReleaseTimeHelper;

        AppContext sinkControllerBuilder = new AppContext();
        sinkControllerBuilder.renderer = this;
        this.sinkController = new va4(sinkControllerBuilder, renderer2, bufferQueue, frameScheduler);

        timestampQueue = new ArrayDeque<>();
        ua1 videoFormatBuilder = new ua1();

        // Starts from a format built from the builder's defaults, so the first p call compares its
        // width, height and frame rate against those.
        this.format = new va1(videoFormatBuilder);
        lastPositionUs = TIME_UNSET;
        lastTimestampUs = xa4.i_2;
        // Default executor for the task posted by f; l replaces it with kp0.INSTANCE.
        executor = new id(1);
        listener = new NoOpFormatListener();
    }

    @Override
    public final void a() {

    }

    @Override
    public final boolean b() {
        va4 controller = sinkController;
        long last = controller.k;
        // Reports ended only after t has set k and j has reached it; while k is unset this is
        // false.
        return last != TIME_UNSET && controller.j == last;
    }

    @Override
    public final void c() {
        surface = null;
        renderer.f(null);
    }

    @Override
    public final Surface d() {
        Surface surface = this.surface;
        // Throws NullPointerException when no surface is set, for example after c.
        surface.getClass();
        return surface;
    }

    @Override
    public final void e(Surface surface, ho3 displaySize3) {
        this.surface = surface;
        renderer.f(surface);
    }

    @Override
    public final boolean f(long positionUs, ma2 timeToRun) {
        // Every call queues timeToRun in timestampQueue, which h clears.
        timestampQueue.add(timeToRun);
        va4 controller = sinkController;

        long timeMs = positionUs;
        oj timestampAdjuster = controller.f;
        int n = timestampAdjuster.c;
        long[] timestamps = (long[])timestampAdjuster.e;
        // Ring buffer is full: double its capacity and unwrap the contents.
        if (n == timestamps.length) {
            // Capacity stays a power of two, so d = capacity - 1 works as an index mask. Doubling
            // a capacity of 2^30 overflows to a negative value, which ends in Guard.r() and a
            // false result.
            int newCapacity = timestamps.length << 1;
            if (newCapacity < 0) {
                Guard.r();
                return false;
            }
            long[] newTimestamps = new long[newCapacity];
            // Unwraps the buffer: for example, at capacity 4 with head a = 2, slots 2 and 3 move
            // to 0 and 1 and slots 0 and 1 move to 2 and 3, leaving head 0, tail 3 and mask 7.
            int firstPartLength = timestamps.length - timestampAdjuster.a;
            System.arraycopy(timestamps, timestampAdjuster.a, newTimestamps, 0, firstPartLength);
            System.arraycopy((long[])timestampAdjuster.e, 0, newTimestamps, firstPartLength, timestampAdjuster.a);
            timestampAdjuster.a = 0;
            timestampAdjuster.b = timestampAdjuster.c - 1;
            timestampAdjuster.e = newTimestamps;
            timestampAdjuster.d = newCapacity - 1;
            n = timestampAdjuster.c;
            timestamps = newTimestamps;
        }
        // The tail advances with wrap-around; right after the growth above, the next slot is 4 & 7
        // = 4.
        timestampAdjuster.b = timestampAdjuster.b + 1 & timestampAdjuster.d;
        timestamps[timestampAdjuster.b] = timeMs;
        timestampAdjuster.c = n + 1;
        // i tracks the newest queued timestamp for p and t, and k is cleared because input no
        // longer counts as ended.
        controller.i = timeMs;
        controller.k = TIME_UNSET;

        executor.execute(new TaskRunnable(18, this));

        return true;
    }

    @Override
    public final boolean g(va1 format) {
        return true;
    }

    @Override
    public final void h(boolean reset) {
        pa4 renderer = this.renderer;
        // A reset also clears the renderer: both times become unset, e is capped at 1 and m
        // becomes false.
        if (reset) {

            ua4 pendingFlushSessionManager = renderer.b;
            pendingFlushSessionManager.b();
            renderer.f = TIME_UNSET;
            renderer.e = Math.min(renderer.e, 1);
            renderer.h = TIME_UNSET;
            renderer.m = false;

        }

        qa4 bufferQueue = this.bufferQueue;
        bufferQueue.b();

        va4 controller = sinkController;

        aq buffers = controller.d;
        oj timestampAdjuster = controller.f;
        // Empties the ring buffer with tail -1, so the next push lands at (-1 + 1) & d = 0.
        timestampAdjuster.a = 0;
        timestampAdjuster.b = -1;
        timestampAdjuster.c = 0;
        controller.i = TIME_UNSET;
        controller.j = TIME_UNSET;
        controller.k = TIME_UNSET;
        aq offsets = controller.e;
        // Pending offsets collapse to the newest one, which becomes controller.m.
        if (offsets.h() > 0) {
            ViewUtils.h(offsets.h() > 0);
            while (offsets.h() > 1) {
                offsets.e();
            }
            Object offsetUs = offsets.e();
            offsetUs.getClass();
            controller.m = (Long) offsetUs;
        }
        // Pending size entries keep only the newest, which is re-added under key 0.
        if (buffers.h() > 0) {
            ViewUtils.h(buffers.h() > 0);
            while (buffers.h() > 1) {
                buffers.e();
            }
            Object buffer = buffers.e();
            buffer.getClass();
            ab4 pair = (ab4) buffer;
            buffers.a(0L, pair);
        }

        timestampQueue.clear();
    }

    @Override
    public final void i(List effects) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j() {
        qa4 bufferQueue = this.bufferQueue;
        bufferQueue.b();

        pa4 renderer = this.renderer;

        renderer.d = false;
        renderer.h = TIME_UNSET;

        ua4 pendingFlushSessionManager = renderer.b;
        pendingFlushSessionManager.d = false;
        ra4 scheduledFlush = pendingFlushSessionManager.c;
        if (scheduledFlush != null) {
            scheduledFlush.b();
        }
        pendingFlushSessionManager.a();
    }

    @Override
    public final void k(long positionUs, long elapsedRealtimeUs) throws ya4 {

        try {
            this.sinkController.a(positionUs, elapsedRealtimeUs);
        }
        catch (lz0 e) {
            // Rethrows the lz0 as a ya4 that carries the format currently in use.
            throw new ya4(e, this.format);
        }

    }

    @Override
    public final void l(w92 timeProvider3) {
        this.lastTimestampUs = timeProvider3;
        // From here on, the task posted by f runs through kp0.INSTANCE instead of the default
        // executor.
        this.executor = kp0.INSTANCE;
    }

    @Override
    public final void m(boolean isReady) {
        pa4 renderer = this.renderer;
        renderer.c(isReady);
    }

    @Override
    public final boolean n(boolean force) {
        pa4 renderer = this.renderer;
        return renderer.b(force);
    }

    @Override
    public final void o() {
        qa4 bufferQueue = this.bufferQueue;
        bufferQueue.b();

        pa4 renderer = this.renderer;
        renderer.d();
    }

    @Override
    public final void p(va1 format, long bufferTimestampUs, int bufferTimestampResolver, List lagSamples) {

        ViewUtils.t(lagSamples.isEmpty());
        int videoWidth = format.w;
        int videoHeight = format.x;
        va1 currentFormat = this.format;
        int currentVideoWidth = currentFormat.w;
        va4 controller = sinkController;
        // A width or height change is queued under key i + 1, or 0 if nothing is queued, so it
        // follows the last buffer already pushed; for example, i = 5000 gives key 5001.
        if (videoWidth != currentVideoWidth || videoHeight != currentFormat.x) {

            aq buffers = controller.d;
            long lastBufferTimestampUs = controller.i;
            long bufferTimestampUs2 = lastBufferTimestampUs == TIME_UNSET ? 0 : lastBufferTimestampUs + 1;
            buffers.a(bufferTimestampUs2, new ab4(videoWidth, videoHeight));
        }
        float pixelFrameRate = format.B;
        // A new frame rate resets frameScheduler's state before its c is called.
        if (pixelFrameRate != this.format.B) {

            u61 frameScheduler = this.frameScheduler;
            frameScheduler.f = pixelFrameRate;
            frameScheduler.a.c();
            frameScheduler.b.c();
            frameScheduler.c = false;
            frameScheduler.d = TIME_UNSET;
            frameScheduler.e = 0;
            frameScheduler.c();
        }
        // The format is replaced only after both comparisons, which need the previous one.
        this.format = format;

        if (bufferTimestampUs != this.lastPositionUs) {

            oj timestampAdjuster = controller.f;
            // With nothing queued, the offset applies at once; otherwise it waits in offsets under
            // a key after i, or -4611686018427387904 when i is unset.
            if (timestampAdjuster.c == 0) {

                controller.b.e(bufferTimestampResolver);
                controller.m = bufferTimestampUs;

            } else {

                aq offsets = controller.e;
                long lastBufferTimestampUs = controller.i;
                long bufferTimestampUs2 =
                        lastBufferTimestampUs == TIME_UNSET ? -4611686018427387904L : lastBufferTimestampUs + 1;
                offsets.a(bufferTimestampUs2, bufferTimestampUs);

            }
            lastPositionUs = bufferTimestampUs;
        }
    }

    @Override
    public final void q(na4 listener) {
        this.listener = listener;
    }

    @Override
    public final void r() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s(long renderTimeUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t() {
        va4 controller = sinkController;
        long lastBufferTimestampUs = controller.i;
        // If no timestamp was ever queued, i and j become Long.MIN_VALUE, so k equals j and b
        // returns true at once; otherwise k takes the last queued timestamp.
        if (lastBufferTimestampUs == TIME_UNSET) {
            lastBufferTimestampUs = 0x8000000000000000L;
            controller.i = 0x8000000000000000L;
            controller.j = 0x8000000000000000L;
        }
        controller.k = lastBufferTimestampUs;
    }

    @Override
    public final boolean u() {
        return true;
    }

    @Override
    public final void v() {
        pa4 renderer = this.renderer;
        // Only moves e from 0 to 1; higher values stay as they are.
        if (renderer.e == 0) {
            renderer.e = 1;
        }
    }

    @Override
    public final void w(int c) {
        ua4 pendingFlushSessionManager = this.renderer.b;
        // An unchanged value returns early, so c(true) runs only when the value changes.
        if (pendingFlushSessionManager.i == c) {
            return;
        }
        pendingFlushSessionManager.i = c;
        pendingFlushSessionManager.c(true);
    }

    @Override
    public final void x(float playbackSpeed) {
        pa4 renderer = this.renderer;
        renderer.g(playbackSpeed);
    }


}
