/*
 * A single shared, stateless function telling whether the given Resources are in night mode.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Tells whether resources are in night mode. */
public final class BooleanResourceReader implements Function1<Resources, Boolean> {

    public static final BooleanResourceReader INSTANCE = new BooleanResourceReader();

    @Override
    public Boolean invoke(Resources resources) {
        // 48 masks uiMode's night bits (UI_MODE_NIGHT_MASK) and 32 is UI_MODE_NIGHT_YES, so day
        // and undefined modes give false.
        return (resources.getConfiguration().uiMode & 48) == 32;
    }
}
