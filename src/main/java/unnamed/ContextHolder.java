/*
 * An immutable pair of a Context and an int, set once by the constructor; the holder itself never
 * reads kind.
 */
package unnamed;

import android.content.Context;

/** A context handed to a connectivity channel; kind says what the channel asks it for (7 is connectivity). */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
