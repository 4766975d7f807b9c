/*
 * Holds a chart's horizontal scroll position and clamps every delta to its range.
 */
package unnamed;

/**
 * The horizontal scroll of a chart: scrollX between 0 and maxScrollX. consumeScroll applies a
 * delta within those limits and gives the part that was applied.
 */
public final class ScrollHandler {
    public float scrollX;
    public float maxScrollX;

    public float consumeScroll(ScrollDelta delta) {
        // Example: scrollX 90, maxScrollX 100 and delta 30 give target 100 and consumed 10; delta
        // -200 gives target 0 and consumed -90.
        float target = Math.max(0.0f, Math.min(this.maxScrollX, this.scrollX + delta.value));
        // The part not applied, delta minus this, is left for the caller.
        float consumed = target - this.scrollX;
        this.scrollX = target;
        return consumed;
    }
}
