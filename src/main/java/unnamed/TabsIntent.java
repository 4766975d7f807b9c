/*
 * An immutable pair: intent and startBundle are both final and set once, when the launch is built.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * A built Custom Tabs launch: the VIEW intent with its extras and the start options bundle (null
 * when no start animation was set).
 */
public final class TabsIntent {
    public final Intent intent;
    public final Bundle startBundle;

    public TabsIntent(Intent intent, Bundle startBundle) {
        this.intent = intent;
        this.startBundle = startBundle;
    }
}
