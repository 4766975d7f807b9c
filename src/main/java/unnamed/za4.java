/*
 * Declares the contract between a video renderer and the sink that shows its frames. Through f, g,
 * n, b and u, the sink tells the renderer whether a frame was taken, a format accepted, the sink
 * is ready, all frames are out and the sink is set up. Failures while rendering reach the renderer
 * only through k, as ya4. Surface, effects, listeners, offsets, speed and frame-rate strategy are
 * pushed in by separate setters. p hands over a new stream's format, start position, first-frame
 * instruction and effects together.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

/**
 * Where a video renderer sends its decoded frames to be shown (a video sink): a release (a),
 * whether all frames are out (b), the output surface (c clears, d gives, e sets), a frame to
 * handle (f), the format it starts with (g), flushing (h), effects (i, r), the renderer stopping
 * (j) and starting (o), rendering up to a position (k), a frame-time listener (l), the renderer
 * enabled (m), readiness (n), a new input stream (p), the sink's listener (q), a stream time
 * offset (s), the end of input (t), whether it is set up (u), allowing the first frame before
 * start (v), the frame-rate strategy (w) and the playback speed (x).
 */
public interface za4 {
    void a();

    boolean b();

    void c();

    Surface d();

    void e(Surface surface, ho3 size);

    boolean f(long presentationTimeUs, ma2 frameHandler);

    boolean g(va1 format);

    void h(boolean resetPosition);

    void i(List effects);

    void j();

    /**
     * The only method declared to throw, so a rendering failure reaches the renderer here, wrapped
     * with the format of the video at the time.
     */
    void k(long positionUs, long elapsedRealtimeUs) throws ya4;

    void l(w92 listener);

    void m(boolean mayRenderStartOfStream);

    boolean n(boolean rendererOtherwiseReady);

    void o();

    /**
     * The start position and first-frame instruction arrive with the format, so the sink can
     * prepare for the stream before its first frame reaches f.
     */
    void p(va1 format, long startPositionUs, int firstFrameReleaseInstruction, List effects);

    void q(na4 listener);

    void r();

    void s(long offsetUs);

    void t();

    boolean u();

    void v();

    void w(int changeFrameRateStrategy);

    void x(float playbackSpeed);
}
