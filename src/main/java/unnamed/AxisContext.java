/*
 * scale is kept as Object although the constructor accepts only a TickScale, so readers must cast
 * it back.
 */
package unnamed;

/**
 * How an axis places its ticks: the tick scale (a TickScale) and whether its lines are shifted
 * (inverted), which extends the axis line by one tick thickness at both ends.
 */
public final class AxisContext {
    public final Object scale;
    public final boolean inverted;

    public AxisContext(TickScale scale, boolean inverted) {
        this.scale = scale;
        this.inverted = inverted;
    }
}
