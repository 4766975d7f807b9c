/*
 * Reads and writes the minutes in the given Ref.IntRef, and redraws through updateTimeLabel only
 * when the value actually grows.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Ref;

/**
 * The duration dialog's increment button: one minute more, up to the limit. A tap at the limit
 * changes nothing.
 */
public final class ChapterEditorFragment$TimeAdjustListener implements View.OnClickListener {
    public final Ref.IntRef timeHolder;
    public final int maxMinutes;
    public final TextView label;
    public final Slider slider;

    public ChapterEditorFragment$TimeAdjustListener(Ref.IntRef timeHolder, int maxMinutes, TextView label, Slider slider) {
        this.timeHolder = timeHolder;
        this.maxMinutes = maxMinutes;
        this.label = label;
        this.slider = slider;
    }

    @Override
    public final void onClick(View view) {
        int minutes = this.timeHolder.element;
        // With a limit of 90, 89 becomes 90, and taps at 90 leave both the value and the label as
        // they are; a value already above the limit is also left unchanged.
        if (minutes < this.maxMinutes) {
            this.timeHolder.element = minutes + 1;
            ChapterEditorFragment.updateTimeLabel(this.timeHolder, this.label, this.slider);
        }
    }
}
