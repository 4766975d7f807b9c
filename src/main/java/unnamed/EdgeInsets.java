/*
 * Passes four corners straight to CorneredShape. UNSET is declared here but read nowhere in this
 * class.
 */
package unnamed;

import com.patrykandpatrick.vico.core.common.shape.Corner;
import com.patrykandpatrick.vico.core.common.shape.CorneredShape;

/** A shape with four rounded corners, each given as a percent of the shorter side. */
public class EdgeInsets extends CorneredShape {

    /** No explicit inset. */
    public static final int UNSET = 0;

    public EdgeInsets(Corner topLeft, Corner topRight, Corner bottomRight, Corner bottomLeft) {
        super(topLeft, topRight, bottomRight, bottomLeft);
    }
}
