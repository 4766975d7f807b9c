/*
 * Holds the value a slider's label shows; refresh runs the onRefresh hook when one is set.
 */
package unnamed;

/**
 * The value label of a slider: the value it shows, redrawn on refresh.
 */
public final class SliderLabel {
    public float value;
    public Runnable onRefresh;

    public final void refresh(boolean animate) {
        if (this.onRefresh != null) {
            this.onRefresh.run();
        }
    }
}
