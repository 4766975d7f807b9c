/*
 * Static keyboard helpers; the private constructor prevents instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Keyboard helpers for text inputs. */
public final class InputUtils {

    private InputUtils() {
    }

    /**
     * Focuses the input and opens the soft keyboard for it once the view is attached; with no
     * activity the focus alone is set.
     */
    public static void focusEditText(EditText editText, Activity activity) {
        editText.requestFocus();
        if (activity == null) {
            return;
        }
        // Focus is set at once, but the keyboard request is posted, so it runs after the view is
        // attached rather than during this call.
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT lets the system decline when the user did not explicitly ask for
                // the keyboard.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
