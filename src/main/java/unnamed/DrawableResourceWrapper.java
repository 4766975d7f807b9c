/*
 * Wraps a Drawable as a resource of one of two kinds chosen by an int. Kind 0 treats the drawable
 * as an hg1 backed by ng1 and or3 state, and any other kind treats it as a plain drawable. The
 * size, preparation and release methods each branch on this kind. get returns a new drawable built
 * from the constant state when one exists, and the wrapped instance otherwise.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResourceWrapper implements ob3, qs1 {
    public final int type;

    public final Drawable drawable;

    public DrawableResourceWrapper(Drawable drawable, int i) {
        this.type = i;
        // Both branches do the same null check and assignment, so the kind only matters in the
        // later methods.
        if (i != 1) {
            NavItemMatcher.h(drawable, "Argument must not be null");
            this.drawable = drawable;
        } else {
            NavItemMatcher.h(drawable, "Argument must not be null");
            this.drawable = drawable;
        }
    }

    private final void clearState() {
    }

    @Override
    public final Class e() {
        // Kind 0 reports hg1 as the resource class, and every other kind reports the drawable's
        // runtime class.
        return this.type != 0 ? this.drawable.getClass() : hg1.class;
    }

    @Override
    public final int c() {
        Drawable drawable = this.drawable;
        if (this.type != 0) {
            // Estimates 4 bytes per pixel, so a 100 by 50 drawable gives 20000. The floor of 1
            // means a zero or negative product still reports one byte.
            return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
        }
        ng1 gifState = (ng1) ((hg1) drawable).j.b;
        or3 gifDecoderState = gifState.a_2;
        // For kind 0 the size is the int array at 4 bytes per element, plus the buffer limit, the
        // byte array length and the n count kept on ng1.
        return (gifDecoderState.j.length * 4) + gifDecoderState.d.limit() + gifDecoderState.i.length + gifState.n;
    }

    @Override
    public void a() {
        Drawable drawable = this.drawable;
        switch (this.type) {
            case 0:
                ((ng1) ((hg1) drawable).j.b).l.prepareToDraw();
                break;
            default:
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    break;
                } else if (drawable instanceof hg1) {
                    ((ng1) ((hg1) drawable).j.b).l.prepareToDraw();
                    break;
                }
                break;
        }
    }

    @Override
    public final void d() {
        Drawable drawable = this.drawable;
        // Only kind 0 releases anything. It stops the drawable, clears c, returns bitmap l through
        // e, passes the three lg1 targets to d, returns the or3 arrays and bitmap to the x71
        // holder's pools, and finally sets j.
        if (this.type == 0) {
            hg1 drawableWrapper = (hg1) drawable;
            drawableWrapper.stop();
            drawableWrapper.m = true;
            ng1 gifState = (ng1) drawableWrapper.j.b;
            fb3 eventBusRunner = gifState.d;
            gifState.c.clear();
            Bitmap bitmap = gifState.l;
            // The bitmap and the three targets are set to null after being handed back, so a
            // repeated d call skips those hand-backs.
            if (bitmap != null) {
                gifState.e.k(bitmap);
                gifState.l = null;
            }
            gifState.f = false;
            lg1 frameTarget = gifState.i;
            if (frameTarget != null) {
                eventBusRunner.d(frameTarget);
                gifState.i = null;
            }
            lg1 frameTarget2 = gifState.k;
            if (frameTarget2 != null) {
                eventBusRunner.d(frameTarget2);
                gifState.k = null;
            }
            lg1 frameTarget3 = gifState.m;
            if (frameTarget3 != null) {
                eventBusRunner.d(frameTarget3);
                gifState.m = null;
            }
            or3 gifDecoderState = gifState.a_2;
            x71 arrayPoolHolder = gifDecoderState.c;
            gifDecoderState.l = null;
            byte[] bArr = gifDecoderState.i;
            // Arrays go back to the t42 pool only when the holder's l field is set.
            if (bArr != null && arrayPoolHolder.l != null) {
                ((t42) arrayPoolHolder.l).h(bArr);
            }
            int[] iArr = gifDecoderState.j;
            if (iArr != null) {
                t42 byteArrayPool = (t42) arrayPoolHolder.l;
                if (byteArrayPool != null) {
                    byteArrayPool.h(iArr);
                }
            }
            Bitmap bitmap2 = gifDecoderState.m;
            if (bitmap2 != null) {
                ((go) arrayPoolHolder.k).k(bitmap2);
            }
            gifDecoderState.m = null;
            gifDecoderState.d = null;
            gifDecoderState.s = null;
            byte[] bArr2 = gifDecoderState.e;
            if (bArr2 != null && arrayPoolHolder.l != null) {
                ((t42) arrayPoolHolder.l).h(bArr2);
            }
            gifState.j = true;
        }
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // With no constant state the wrapped instance itself is returned, so callers then share
        // it.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }
}
