/*
 * Adds nothing to MenuInflater; it only ties inflation to the given context.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;

/** Inflates menu resources into an action mode's menu. */
public final class mv3 extends MenuInflater {
    public mv3(Context context) {
        super(context);
    }
}
