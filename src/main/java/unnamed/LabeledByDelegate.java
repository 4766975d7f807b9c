/*
 * Accessibility delegate that, after the default node setup, marks the node as labeled by the
 * owner's text-input EditText. When there is no EditText, the node is left as set up.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabeledByDelegate extends View.AccessibilityDelegate {
    public final InputLayout owner;

    public LabeledByDelegate(InputLayout inputLayout) {
        this.owner = inputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        EditText editText = this.owner.textInputLayout.getEditText();
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }
}
