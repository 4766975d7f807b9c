/*
 * Static helper that turns looping on for a ringtone; it holds no state and cannot be
 * instantiated.
 */
package unnamed;

import android.media.Ringtone;

/** Ringtone calls that exist from API 28. */
public final class RingtoneHelper {

    private RingtoneHelper() {
    }

    /** Makes the ringtone start over when it ends, until it is stopped. */
    public static void setLooping(Ringtone ringtone) {
        ringtone.setLooping(true);
    }
}
