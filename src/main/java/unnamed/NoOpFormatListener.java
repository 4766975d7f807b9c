/*
 * Implements na4 with an empty d, so every call is ignored.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpFormatListener implements na4 {
    @Override
    public final void d(long first, long second, va1 format, MediaFormat mediaFormat) {
    }
}
