/*
 * Pads NumberPicker values to at least two digits using English-locale digits: 5 shows as "05", 12
 * as "12", and 123 stays "123".
 */
package unnamed;

import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int variant;

    public TwoDigitFormatter(int variant) {
        this.variant = variant;
    }

    @NonNull
    @Override
    public String format(int value) {
        // Every variant formats the same way.
        return String.format(Locale.ENGLISH, "%02d", value);
    }
}
