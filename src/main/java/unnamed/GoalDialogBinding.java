/*
 * Builds the goal dialog's views in code rather than from a layout. It keeps the pieces that a
 * dialog and its text watcher need.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The goal dialog's views: the padded frame (primary) around the goal input (secondary). */
public final class GoalDialogBinding {

    public final Object primary;
    public final Object secondary;
    public final TextInputLayout inputLayout;

    private GoalDialogBinding(FrameLayout root, TextInputLayout inputLayout, TextInputEditText input) {
        this.primary = root;
        this.inputLayout = inputLayout;
        this.secondary = input;
    }

    public static GoalDialogBinding inflate(LayoutInflater inflater) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // 20 dp in pixels, rounded. At density 2.0 this is 40, giving 40 px left and right, 20 on
        // top and 0 below.
        int padding = Math.round(20 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding / 2, padding, 0);
        TextInputLayout inputLayout = new TextInputLayout(inflater.getContext());
        TextInputEditText input = new TextInputEditText(inputLayout.getContext());
        input.setMaxLines(3);
        // -1 and -2 are match_parent and wrap_content. The input fills the width and is as tall as
        // its text, up to three lines.
        inputLayout.addView(input, new android.widget.LinearLayout.LayoutParams(-1, -2));
        root.addView(inputLayout, new FrameLayout.LayoutParams(-1, -2));
        return new GoalDialogBinding(root, inputLayout, input);
    }
}
