/*
 * Has one method, so a lambda can implement it.
 */
package unnamed;

import android.content.Intent;

/** Handles an intent delivered to it (on its own thread). */
public interface IntentHandler {
    void handle(Intent intent);
}
