/*
 * Base of edge auto-scrolling for a list: a subclass decides through shouldAnimate whether there
 * is still room to scroll, and the nested Scroller turns the current time into a speed ramp from
 * its start and stop times.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list by itself while a touch rests near its edge: each animation frame scrolls by the
 * elapsed time times the scroller's velocity, ramped by the scroller's value.
 */
public abstract class ScrollController {
    public final View targetView;
    public final ListView listView;
    /**
     * Each controller owns its own Scroller, made together with the controller.
     */
    public final Scroller scroller = new Scroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ScrollController(ListView listView) {
        // Both fields hold the same list.
        this.targetView = listView;
        this.listView = listView;
    }

    /** Whether there is still room to scroll in the current direction. */
    public abstract boolean shouldAnimate();

    /** The ramp of the scroll speed: 0 before start, up to 0.5 while scrolling, then to 1 after stop. */
    public static final class Scroller {
        /**
         * At Long.MIN_VALUE the first check in getValueAt can never return 0.
         */
        public long startTime = Long.MIN_VALUE;
        /**
         * A negative stopTime means not stopped yet, so the ramp-up branch applies.
         */
        public long stopTime = -1L;
        public long lastTime;
        public float stopValue;
        public int rampUpDuration = 500;
        public int rampDownDuration = 500;
        public float velocity;

        public float getValueAt(long currentTime) {
            if (currentTime < startTime) {
                return 0.0f;
            }
            if (stopTime < 0 || currentTime < stopTime) {
                // Example: startTime 1000, rampUpDuration 500 and currentTime 1250 give 0.5 here,
                // so the value is 0.25; from 1500 on it stays at 0.5.
                float sinceStart = (currentTime - startTime) / (float) rampUpDuration;
                return 0.5f * Math.max(0.0f, Math.min(1.0f, sinceStart));
            }
            float sinceStop = (currentTime - stopTime) / (float) rampDownDuration;
            // After stop the value starts at 1 - stopValue and rises to 1 over rampDownDuration;
            // with stopValue 0.5 and 250 ms past stopTime at 500 ms it is 0.5 + 0.5 * 0.5 = 0.75.
            return (1.0f - stopValue) + stopValue * Math.max(0.0f, Math.min(1.0f, sinceStop));
        }
    }
}
