/*
 * Gives ConstraintSet's clone the name b, so callers copy the constraints of every child of a
 * layout in one call.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/** A set of constraints; b takes them from a laid-out ConstraintLayout. */
public final class z90 extends ConstraintSet {
    public final void b(ConstraintLayout layout) {
        clone(layout);
    }
}
