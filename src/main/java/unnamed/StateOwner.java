package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** An owner of saved state: a lifecycle owner whose state a registry saves and restores. */
public interface StateOwner extends LifecycleOwner {
}
