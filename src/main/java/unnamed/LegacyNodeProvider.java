/*
 * Bridges the framework AccessibilityNodeProvider to a compat holder. Only performAction is
 * forwarded; the other callbacks keep the platform defaults.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The platform accessibility node provider that hands the system's requests to a compat provider
 * (a TypedHolder of kind 4): an action on a virtual view goes to its handleCommand.
 */
public class LegacyNodeProvider extends AccessibilityNodeProvider {
    public final TypedHolder compat;

    public LegacyNodeProvider(TypedHolder compat) {
        this.compat = compat;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Returns whatever handleCommand reports, which the system reads as whether the action was
        // performed.
        return compat.handleCommand(virtualViewId, action, arguments);
    }
}
