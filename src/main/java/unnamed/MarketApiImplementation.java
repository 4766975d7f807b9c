/*
 * Stores only the host activity and has no other state.
 */
package unnamed;

import android.app.Activity;

/**
 * The app-store link of the main activity: the activity that starts the store and share intents.
 */
public final class MarketApiImplementation {
    public final Activity host;

    public MarketApiImplementation(Activity host) {
        this.host = host;
    }
}
