/*
 * Holds the chip currently under the sliding finger, or null.
 */
package unnamed;

import android.view.View;

/**
 * State of a finger sliding over a row of chips: the chip that currently receives the gesture.
 */
public final class DragState {
    public View target;
}
