/*
 * Holds the two values that every measuring context shares: the element's placement and the extras
 * store. Both are fixed at construction and read directly through public final fields.
 */
package unnamed;

/**
 * Base of a chart's measuring context: what a chart element reads while it is measured and drawn.
 * The subclass keeps the host, the density, the bounds and the layout direction itself; the base
 * keeps the element's placement and the context's store of extra values.
 */
public abstract class ElementBase {
    public final Placement placement;
    public final DispatchHolder extras;

    public ElementBase(ElementHost host, float density, com.patrykandpatrick.vico.core.common.data.MutableExtraStore bounds, boolean isLtr, Placement placement, DispatchHolder extras) {
        this.placement = placement;
        this.extras = extras;
    }
}
