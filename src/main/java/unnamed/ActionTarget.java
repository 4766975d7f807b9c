/*
 * Base for senders that target one component of this app. An explicit intent is built from the
 * stored context and class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** A component of this app that intents are sent to: its context and its class. */
public abstract class ActionTarget {
    public final Context context;
    public final Class targetClass;

    protected ActionTarget(Context context, Class targetClass) {
        this.context = context;
        this.targetClass = targetClass;
    }

    /** An intent addressed to the component, with action. */
    public Intent intentFor(String action) {
        // The intent names the class directly, so it reaches only that component, whatever the
        // action string is.
        return new Intent(this.context, this.targetClass).setAction(action);
    }
}
