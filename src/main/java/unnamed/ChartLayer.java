/*
 * Configures a column chart layer with defaults filled in for merge mode and label position and a
 * fixed label number format.
 */
package unnamed;

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider;
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter;
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer;
import com.patrykandpatrick.vico.core.common.VerticalPosition;
import com.patrykandpatrick.vico.core.common.component.TextComponent;
import com.patrykandpatrick.vico.core.common.data.DefaultCartesianLayerDrawingModelInterpolator;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function1;

/**
 * A column layer: the columns, the spacing between column collections in dp, an optional data
 * label and the value range. The trailing int is the mask of arguments left at their defaults;
 * series stand side by side (grouped) and labels sit on top.
 */
public final class ChartLayer extends ColumnCartesianLayer {

    public ChartLayer(ColumnProvider columns, float spacingDp, Function1 mergeMode, TextComponent dataLabel,
            VerticalPosition labelPosition, float labelRotation, CartesianLayerRangeProvider rangeProvider, int defaults) {
        // A null mergeMode becomes Grouped with 8f between the columns of a group, and a null
        // labelPosition becomes Top.
        super(columns, spacingDp,
                mergeMode != null ? mergeMode : (Function1) store -> new MergeMode.Grouped(8.0f),
                dataLabel,
                labelPosition != null ? labelPosition : VerticalPosition.Top,
                CartesianValueFormatter.Companion.decimal(new DecimalFormat("#.##;\u2212#.##")),
                labelRotation, rangeProvider, null,
                new DefaultCartesianLayerDrawingModelInterpolator());
    }
}
