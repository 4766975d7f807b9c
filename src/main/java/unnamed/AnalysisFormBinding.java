/*
 * Bundles the already-inflated views of the analysis form so a screen can reach them by field
 * rather than by lookup. Every reference is set once in the constructor and never changes.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the quiz analysis screen: the root, its scroll view, the form inside it (dimmed
 * while the analysis is sent), and the two comment fields (rank and score).
 */
public final class AnalysisFormBinding {
    public final FrameLayout root;
    public final NestedScrollView scrollView;
    /**
     * The layout whose children make up the form, nested inside scrollView.
     */
    public final LinearLayout content;
    public final TextInputEditText firstCommentInput;
    public final TextInputEditText secondCommentInput;

    public AnalysisFormBinding(FrameLayout root, NestedScrollView scrollView, LinearLayout content,
            TextInputEditText firstCommentInput, TextInputEditText secondCommentInput) {
        this.root = root;
        this.scrollView = scrollView;
        this.content = content;
        this.firstCommentInput = firstCommentInput;
        this.secondCommentInput = secondCommentInput;
    }
}
