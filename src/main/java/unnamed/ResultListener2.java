package unnamed;

import android.os.Bundle;

/**
 * Callback that receives the event bus, the destination and its argument bundle.
 */
public interface ResultListener2 {
    void onResult(EventBus eventBus, NavDestination destination, Bundle arguments);
}
