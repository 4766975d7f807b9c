/*
 * Handles focus changes for one dropdown. Only losing focus does anything; gaining focus leaves
 * the menu as it is.
 */
package unnamed;

import android.view.View;

/**
 * Focus of the exposed dropdown's field (kind 1): once it loses focus, the arrow shows the menu
 * closed and a pending ignored click is dropped.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final ExposedDropdownMenu menu;
    public final int kind;

    public FocusListener(ExposedDropdownMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Clearing ignoreNextClick here stops a flag that was set before focus was lost from
        // swallowing the next real click.
        if (!hasFocus) {
            this.menu.setDropdownOpen(false);
            this.menu.ignoreNextClick = false;
        }
    }
}
