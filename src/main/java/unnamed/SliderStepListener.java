/*
 * Steps a slider by one minute per click and rewrites the value text to match; a step past either
 * end of the slider's range does nothing, and any direction other than 0 steps down.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.util.Locale;

/**
 * A step button of the session duration dialog: direction 0 adds a minute, 1 takes one away,
 * within the slider's range; the value text follows as hours and minutes ("01:05").
 */
public final class SliderStepListener implements View.OnClickListener {
    public final int direction;
    public final TextView valueText;
    public final Slider slider;

    public SliderStepListener(int direction, TextView valueText, Slider slider) {
        this.direction = direction;
        this.valueText = valueText;
        this.slider = slider;
    }

    @Override
    public final void onClick(View view) {
        Slider slider = this.slider;
        int minutes = (int) slider.getValue();
        if (this.direction == 0) {
            // Checked against the range before the value is set, so the slider is never given one
            // outside valueFrom to valueTo.
            if (minutes + 1 > slider.getValueTo()) {
                return;
            }
            minutes++;
        } else {
            if (minutes - 1 < slider.getValueFrom()) {
                return;
            }
            minutes--;
        }
        slider.setValue((float) minutes);
        // Formatted as the drag label is: 65 minutes reads 01:05, and Locale.ENGLISH keeps Western
        // digits.
        this.valueText.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60));
    }
}
