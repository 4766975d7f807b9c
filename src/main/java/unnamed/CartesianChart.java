/*
 * Forwards to the vico CartesianChart constructor with the layers, the four axes and xStep, and
 * fills every other slot with a null, an empty list or a new CartesianLayerPadding.
 */
package unnamed;

import com.patrykandpatrick.vico.core.cartesian.CartesianLayerPadding;
import com.patrykandpatrick.vico.core.cartesian.axis.Axis;
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

/**
 * A chart of the given layers with optional start, top, end and bottom axes; xStep gives the
 * distance between neighbouring x values. Marker, legend, fading edges and decorations stay at
 * their defaults (none); the trailing int is the mask of arguments left at their defaults.
 */
public final class CartesianChart extends com.patrykandpatrick.vico.core.cartesian.CartesianChart {

    public CartesianChart(CartesianLayer[] layers, Axis startAxis, Axis topAxis, Axis endAxis, Axis bottomAxis,
            Function1 xStep, Object marker, int defaults) {
        // Each chart gets its own CartesianLayerPadding instance, so no padding object is shared
        // between charts.
        super(layers, startAxis, topAxis, endAxis, bottomAxis, null, null, new CartesianLayerPadding(), null, null,
                Collections.emptyList(), null, xStep);
    }
}
