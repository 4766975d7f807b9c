/*
 * A final ActionTarget subclass that only passes a context and a class to its parent constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextBroadcastReceiver extends ActionTarget {
  public ContextBroadcastReceiver(Context context, Class resourceType) {
    super(context, resourceType);
  }
}
