package unnamed;

/**
 * Which side of the chart an axis sits on; the vertical-axis side (HorizontalKey.INSTANCE) and the
 * horizontal-axis side (VerticalKey.INSTANCE) are its singletons, compared with equals. It also keys
 * a chart's value ranges per axis.
 */
public abstract class ChartKey implements SideKey {
}
