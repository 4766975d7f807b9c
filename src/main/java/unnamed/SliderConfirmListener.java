/*
 * Applies a confirmed slider value to one chapter and spreads the difference over other selected
 * chapters so the total stays fixed. onClick changes the edited chapter, calls offset on
 * neighbours until the difference is used up, then notifies every row, refreshes the submit button
 * and saves state; the dialog closes whether or not anything changed.
 */
package unnamed;

import android.view.View;

import com.google.android.material.slider.Slider;

import ir.privitra.app.SingleBookExamFragment;

import java.util.ArrayList;

/**
 * Confirms the chapter-time slider of the exam's chapter list: the chapter at position gets the
 * chosen minutes and the change is offset against the other selected chapters, the following ones
 * first and then the preceding ones, each keeping at least a minute, so the exam's total stays
 * the same. The rows' times are refreshed, the state saved and the dialog closed.
 */
public final class SliderConfirmListener implements View.OnClickListener {
    public final SingleBookExamFragment fragment;
    public final int position;
    public final Slider slider;
    public final ThemedDialog dialog;

    public SliderConfirmListener(SingleBookExamFragment fragment, int position, Slider slider, ThemedDialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.slider = slider;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SingleBookExamFragment fragment = this.fragment;
        ArrayList chapters = fragment.chapters;
        ChapterItem edited = (ChapterItem) chapters.get(this.position);
        if (edited.duration == null) {
            // A chapter without a duration starts at zero minutes, so the whole new value counts
            // as the difference.
            edited.duration = new ChapterDetails(127, 0L);
        }
        int newMinutes = (int) this.slider.getValue();
        // Worked example: 20 minutes raised to 25 gives diff 5; a next selected chapter of 3
        // minutes gives up 2, and the one after gives up the remaining 3.
        int diff = newMinutes - (int) (edited.duration.millis / 60000L);
        if (diff != 0) {
            edited.duration.millis = newMinutes * 60000L;
            for (int i = this.position + 1; i < chapters.size() && diff != 0; i++) {
                diff = offset((ChapterItem) chapters.get(i), diff);
            }
            // Earlier chapters are reached only if the later ones could not absorb it all; what is
            // still left after both loops is not offset anywhere.
            for (int i = this.position - 1; i >= 0 && diff != 0; i--) {
                diff = offset((ChapterItem) chapters.get(i), diff);
            }
            // Every row is notified, since the offset can have changed any of them.
            fragment.chapterAdapter.notifyItemRangeChanged(0, chapters.size(), "UPDATE_TIME");
            fragment.updateSubmitButton();
            fragment.saveState();
        }
        this.dialog.dismiss();
    }

    /**
     * Takes what it can of diff minutes from a selected chapter (keeping one minute), or gives it
     * all of a negative diff; returns what is left to offset.
     */
    private static int offset(ChapterItem chapter, int diff) {
        if (!chapter.selected) {
            return diff;
        }
        if (chapter.duration == null) {
            chapter.duration = new ChapterDetails(127, 0L);
        }
        int minutes = (int) (chapter.duration.millis / 60000L);
        // A negative diff, from shortening the edited chapter, all goes to the first selected
        // chapter found: -4 on a 10-minute chapter makes it 14.
        if (diff < 0) {
            chapter.duration.millis = (minutes - diff) * 60000L;
            return 0;
        }
        // Keeps one minute: a 1-minute chapter gives nothing, and max keeps a 0-minute one from a
        // negative take.
        int take = Math.min(diff, Math.max(minutes - 1, 0));
        chapter.duration.millis = (minutes - take) * 60000L;
        return diff - take;
    }
}
