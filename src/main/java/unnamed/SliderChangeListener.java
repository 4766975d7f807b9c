/*
 * Reformats the label text on every value change, whether the user dragged or code set the value.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.util.Locale;

/**
 * Keeps the chapter-time slider's label in step with it: the value is whole minutes, shown as
 * HH:MM (95 reads "01:35"). maxMinutes is the slider's upper end.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int maxMinutes;
    public final TextView valueText;
    public final Slider slider;

    public SliderChangeListener(int maxMinutes, TextView valueText, Slider slider) {
        this.maxMinutes = maxMinutes;
        this.valueText = valueText;
        this.slider = slider;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The cast drops any fraction: 95.7 shows as 01:35.
        int minutes = (int) value;
        // Locale.ENGLISH keeps Western digits whatever the device locale; hours are not capped, so
        // 1500 minutes reads 25:00.
        this.valueText.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60));
    }
}
