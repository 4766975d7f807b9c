/*
 * Gives the default back behaviour as a static helper.
 */
package unnamed;

import android.app.Activity;

/** The activity's own back handling, for when nothing registered handles back. */
public final class FragmentUtil {
    /**
     * Private, so the class is never instantiated.
     */
    private FragmentUtil() {
    }

    /** What the platform does on back when nothing else does: the activity finishes. */
    public static void runAction(Activity activity) {
        activity.finishAfterTransition();
    }
}
