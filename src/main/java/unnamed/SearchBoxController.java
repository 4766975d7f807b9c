/*
 * Keeps a search box's field and open flag; afterClear and setExpanded touch the field only once
 * input has been set.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A search box: its text field (input) and whether it is open. Clearing the text keeps the field
 * focused for the next query; opening it focuses the field and shows the keyboard.
 */
public class SearchBoxController {
    public EditText input;
    public boolean expanded;

    /** After the text was cleared: the field stays ready for typing. */
    public void afterClear() {
        // Null until a field is attached, and then this does nothing.
        if (input != null) {
            input.requestFocus();
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // The keyboard is asked for only when opening and when the field actually took focus;
        // closing only records the flag.
        if (expanded && input != null && input.requestFocus()) {
            InputMethodManager keyboard = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(input, 0);
        }
    }
}
