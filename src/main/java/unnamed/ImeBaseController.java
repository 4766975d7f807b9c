/*
 * Keyboard request tied to one view; it does nothing when that view is null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard for a view the pre-API 30 way: the view takes focus and asks the input method. */
public class ImeBaseController {
    public final View targetView;

    public ImeBaseController(View view) {
        this.targetView = view;
    }

    public void showKeyboard() {
        View target = this.targetView;
        if (target == null) {
            return;
        }
        // The input method serves the focused view, so focus is requested before showSoftInput.
        // Flags 0 sets neither SHOW_IMPLICIT nor SHOW_FORCED.
        target.requestFocus();
        InputMethodManager manager = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(target, 0);
        }
    }
}
