/*
 * Static wrapper. R delegates to MaterialAttributes, which throws, naming componentName, when the
 * theme does not set attr; the argument order differs from the callee's.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/** Theme attribute lookups of the Material components. */
public final class vg1 {
    private vg1() {
    }

    /**
     * The value of the theme attribute attr; fails naming the component (componentName) that
     * needs it when the theme does not set it.
     */
    public static TypedValue R(int attr, Context context, String componentName) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attr, componentName);
    }
}
