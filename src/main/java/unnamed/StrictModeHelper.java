/*
 * Calls StrictMode's permitUnsafeIntentLaunch on a VM policy builder and returns the resulting
 * builder, so it can be chained.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModeHelper {
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
