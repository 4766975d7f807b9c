/*
 * Ties a fragment's view to the saved-state controller that restores it. The controller is fixed
 * at construction and never replaced.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistryController;

/** The owner of a fragment's view: the controller that restores the view's saved state. */
public final class FragmentViewOwner {
    public final SavedStateRegistryController stateController;

    public FragmentViewOwner(SavedStateRegistryController stateController) {
        this.stateController = stateController;
    }
}
