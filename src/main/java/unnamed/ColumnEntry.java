/*
 * Adapts a ColorFill and the column's dimensions to Vico's LineComponent constructor.
 */
package unnamed;

import com.patrykandpatrick.vico.core.common.Dimensions;
import com.patrykandpatrick.vico.core.common.component.LineComponent;
import com.patrykandpatrick.vico.core.common.shape.Shape;

/**
 * One column of a column chart: its fill, thickness in dp and shape. The trailing int is the mask
 * of arguments left at their defaults (margins, stroke and shadow).
 */
public final class ColumnEntry extends LineComponent {

    public ColumnEntry(ColorFill fill, float thicknessDp, Shape shape, Dimensions margins, float strokeThicknessDp, int defaults) {
        // Unwraps the fill to its colour int and replaces null margins with a new Dimensions, so
        // the superclass always receives margins.
        super(fill.color, thicknessDp, shape, margins != null ? margins : new Dimensions(), 0, strokeThicknessDp, null, null);
    }
}
