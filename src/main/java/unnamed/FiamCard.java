/*
 * Subclasses supply the view to attach and a LayoutConfig for the window that holds it. The config
 * is a fixed holder whose values are set once, at construction.
 */
package unnamed;

import android.view.View;

/** An in-app message card: its root view and the window layout it asks for. */
public abstract class FiamCard {
    public abstract LayoutConfig layoutConfig();

    public abstract View getRootView();

    /** Window size, flags and gravity of a card, and whether it slides in. */
    public static final class LayoutConfig {
        /**
         * All five values are boxed, so any of them may be null; the constructor stores them as
         * given, with no checks or defaults.
         */
        public final Integer windowWidth;
        public final Integer windowHeight;
        public final Integer windowFlags;
        public final Integer windowGravity;
        public final Boolean animate;

        public LayoutConfig(Integer windowWidth, Integer windowHeight, Integer windowFlags, Integer windowGravity, Boolean animate) {
            this.windowWidth = windowWidth;
            this.windowHeight = windowHeight;
            this.windowFlags = windowFlags;
            this.windowGravity = windowGravity;
            this.animate = animate;
        }
    }
}
