/*
 * A single final reference to a MaterialButton, fixed at construction.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

/** A button whose click is replayed later. */
public final class ButtonHolder {
    public final MaterialButton button;

    public ButtonHolder(MaterialButton button) {
        this.button = button;
    }
}
