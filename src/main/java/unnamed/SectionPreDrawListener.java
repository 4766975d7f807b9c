/*
 * A one-shot pre-draw hook the grade dialog puts on one of its two containers; it clears the
 * dialog's matching listener field and starts the open animation through the dialog.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs once the grade dialog's section has been measured at its full height (it was made
 * invisible at wrap-content): removes itself, shows the section and animates it open from 0 to
 * that height.
 */
public final class SectionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GradeSelectionDialog dialog;
    public final ViewGroup container;

    public SectionPreDrawListener(GradeSelectionDialog dialog, ViewGroup container) {
        this.dialog = dialog;
        this.container = container;
    }

    @Override
    public final boolean onPreDraw() {
        GradeSelectionDialog dialog = this.dialog;
        ViewGroup container = this.container;
        ViewTreeObserver observer = container.getViewTreeObserver();
        // Removing from an observer that is no longer alive throws, so it is checked first;
        // removal makes this run only once.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }
        // Any container other than gradeContainer is treated as the field container.
        if (container == dialog.gradeContainer) {
            dialog.gradePreDrawListener = null;
        } else {
            dialog.fieldPreDrawListener = null;
        }
        // Read before the container is shown, while it is laid out but invisible.
        int height = container.getHeight();
        container.setVisibility(View.VISIBLE);
        // At zero height there is nothing to animate; the clip is dropped so the section shows
        // whole.
        if (height <= 0) {
            container.setClipBounds(null);
            // Returning true lets the current frame draw.
            return true;
        }
        dialog.animateHeight(container, 0, height, container == dialog.fieldContainer);
        return true;
    }
}
