/*
 * Keeps the minutes in a Ref.IntRef, a mutable box of the same type TimeAdjustListener takes, and
 * redraws through updateTimeLabel as that listener does.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Ref;

/**
 * The duration dialog's slider: a value the user drags to becomes the selected minutes, kept
 * between 1 and the limit, and the time label follows.
 */
public final class ChapterEditorFragment$SliderChangeListener implements Slider.OnChangeListener {
    public final Ref.IntRef timeHolder;
    public final int maxMinutes;
    public final TextView label;
    public final Slider slider;

    public ChapterEditorFragment$SliderChangeListener(Ref.IntRef timeHolder, int maxMinutes, TextView label, Slider slider) {
        this.timeHolder = timeHolder;
        this.maxMinutes = maxMinutes;
        this.label = label;
        this.slider = slider;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Only user drags count: value changes made from code return here and change neither the
        // minutes nor the label.
        if (!fromUser) {
            return;
        }
        // Rounded, then clamped: with a limit of 90, 0.4 rounds to 0 and becomes 1, 120.6 becomes
        // 90, and 45.5 rounds to 46.
        int minutes = Math.round(value);
        if (minutes < 1) {
            minutes = 1;
        } else if (minutes > this.maxMinutes) {
            minutes = this.maxMinutes;
        }
        // A drag that stays within the same minute skips the redraw.
        if (minutes == this.timeHolder.element) {
            return;
        }
        this.timeHolder.element = minutes;
        ChapterEditorFragment.updateTimeLabel(this.timeHolder, this.label, this.slider);
    }
}
