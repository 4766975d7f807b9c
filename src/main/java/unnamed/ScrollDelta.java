/*
 * An immutable horizontal scroll amount handed to ScrollHandler.consumeScroll.
 */
package unnamed;

/** A horizontal scroll by value pixels (positive scrolls toward the end). */
public final class ScrollDelta {
    public final float value;

    public ScrollDelta(float value) {
        this.value = value;
    }
}
