/*
 * A mutable record a scroller fills in to say how a smooth scroll goes on; every field starts at
 * zero, null or false.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * How a smooth scroll goes on once its target is found: by dx and dy pixels over duration ms with
 * interpolator. changed is set when a scroller filled it in.
 */
public final class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
}
