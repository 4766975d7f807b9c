/*
 * Immutable format: to change a field, call a(), change the builder, and construct a new va1 from
 * it.
 */
package unnamed;

/**
 * The format of a media stream, as the extractors and renderers pass it: its DRM data (t), its
 * metadata (m), the video width (w) and height (x) in pixels, and the frame rate (B); -1 where
 * not known. It is built from a ua1 and changed through a copy (a()).
 */
public final class va1 {
    public final qs0 t;
    public final te2 m;
    public final int w;
    public final int x;
    public final float B;

    /**
     * Copies the builder's values, so later changes to the builder leave this format alone. t and
     * m are shared references, not copies.
     */
    public va1(ua1 builder) {
        this.t = builder.s;
        this.m = builder.l;
        this.w = builder.width;
        this.x = builder.height;
        this.B = builder.frameRate;
    }

    /** A builder holding this format's values. */
    public final ua1 a() {
        ua1 builder = new ua1();
        builder.s = this.t;
        builder.l = this.m;
        builder.width = this.w;
        builder.height = this.x;
        builder.frameRate = this.B;
        return builder;
    }
}
