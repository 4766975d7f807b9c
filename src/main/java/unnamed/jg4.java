/*
 * Holds the views and the action mode state of an app bar. The only behaviour here is a, which
 * switches the context bar's visibility; the mode fields are read and written by the callers.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * The app bar that shows action modes: a its context, c the overlay layout around it, f the
 * context bar the mode is shown in, i the current mode, j and k a mode and its callback whose end
 * is reported later (while p, the bar is hidden by the app or the system), u whether the bar hides
 * on content scroll.
 */
public class jg4 {
    public final Context a;
    public final ActionBarOverlayLayout c;
    public final ActionBarContextView f;
    public d4 i;
    public d4 j;
    public ib k;
    public boolean p;
    public boolean u;

    public jg4(Context context, ActionBarOverlayLayout overlay, ActionBarContextView contextView) {
        this.a = context;
        this.c = overlay;
        this.f = contextView;
    }

    /** Shows the context bar (toActionMode) or takes it away. */
    public void a(boolean toActionMode) {
        // The values 0 and 8 are View.VISIBLE and View.GONE, so hiding the bar also frees its
        // layout space.
        this.f.setVisibility(toActionMode ? 0 : 8);
    }
}
