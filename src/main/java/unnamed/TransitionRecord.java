/*
 * Only binds the view through the TransitionValues constructor; the captured values map starts
 * empty and is filled by the transition.
 */
package unnamed;

import android.view.View;

import androidx.transition.TransitionValues;

/** The values a transition captured for a view (its bounds, alpha and so on, by property name). */
public class TransitionRecord extends TransitionValues {
    public TransitionRecord(View view) {
        super(view);
    }
}
