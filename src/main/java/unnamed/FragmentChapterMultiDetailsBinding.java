/*
 * Holds the already-found views of the multi-chapter details screen, so callers reach them as
 * fields instead of looking them up.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the multi-chapter details screen (layout 2131558487).
 */
public final class FragmentChapterMultiDetailsBinding {
    /**
     * The layout's top view.
     */
    public final ConstraintLayout root;
    public final MaterialButton nextButton;
    public final MaterialButton previousButton;
    public final MaterialButton submitButton;
    public final LinearLayout tabLayout;
    public final TextView tabSubtitle;
    public final ViewPager2 vpChapters;

    /**
     * Only stores references. Three parameters share the MaterialButton type, so a swapped
     * argument still compiles and must be caught by the caller.
     */
    public FragmentChapterMultiDetailsBinding(ConstraintLayout root, MaterialButton nextButton, MaterialButton previousButton, MaterialButton submitButton, LinearLayout tabLayout, TextView tabSubtitle, ViewPager2 vpChapters) {
        this.root = root;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.submitButton = submitButton;
        this.tabLayout = tabLayout;
        this.tabSubtitle = tabSubtitle;
        this.vpChapters = vpChapters;
    }
}
