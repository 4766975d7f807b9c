/*
 * Declares how a context yields an integer value and an offset.
 */
package unnamed;

import android.content.Context;

/** Gives a value and an offset for a context. */
public interface ValueProvider {
    int getValue(Context context);

    int getOffset(Context context, boolean z);
}
