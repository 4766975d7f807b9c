/*
 * Needs a decor view that is attached and has at least one child. The snapshot goes in at index 0,
 * behind the content, so the old look shows wherever the growing circle hasn't reached yet.
 * Base.revealing is cleared both on the early exit and at the animation's end, so neither path
 * leaves it set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;

/**
 * The theme change reveal: the snapshot of the window in the old theme is laid under the window's
 * content, and the content, now in the new theme, is revealed in a circle growing from (x, y), the
 * centre of the pressed view. The snapshot goes and Base.revealing is cleared when it ends.
 */
public final class BitmapRevealRunnable implements Runnable {
    public final MainActivity activity;
    public final Bitmap bitmap;
    public final int x;
    public final int y;

    public BitmapRevealRunnable(MainActivity activity, Bitmap bitmap, int x, int y) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // With no child there is nothing to reveal, and a circular reveal cannot start on a
        // detached view. The flag is still cleared.
        if (decor.getChildCount() == 0 || !decor.isAttachedToWindow()) {
            Base.revealing = false;
            return;
        }
        View content = decor.getChildAt(0);
        final ImageView snapshot = new ImageView(activity);
        snapshot.setImageBitmap(bitmap);
        snapshot.setScaleType(ImageView.ScaleType.FIT_XY);
        // Index 0 puts the snapshot under the content view, which moves to index 1.
        decor.addView(snapshot, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int width = decor.getWidth();
        int height = decor.getHeight();
        // The radius reaches the farthest corner, so by the end the circle covers the whole
        // window. For example, a 1080 by 1920 window with the centre at (200, 300) gives
        // hypot(880, 1620), about 1843.6.
        float radius = (float) Math.hypot(Math.max(x, width - x), Math.max(y, height - y));
        Animator reveal = ViewAnimationUtils.createCircularReveal(content, x, y, 0f, radius);
        reveal.setDuration(600L);
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the reveal has finished, the content covers the window, so the snapshot
                // view is removed along with its bitmap.
                decor.removeView(snapshot);
                Base.revealing = false;
            }
        });
        reveal.start();
    }
}
