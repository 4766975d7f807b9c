/*
 * Supplies a fresh Bundle each time the registry saves, filled by the activity's appcompat
 * delegate; the key it is stored under is chosen at registration.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Saves the activity's appcompat delegate state under "androidx:appcompat". */
public class SavedStateProvider implements SavedStateRegistry.SavedStateProvider {

    public final AppActivity activity;

    public SavedStateProvider(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        activity.getDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
