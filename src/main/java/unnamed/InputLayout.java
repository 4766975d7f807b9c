/*
 * Holds only the final layout reference it was given, so it points at the same layout for its
 * whole lifetime.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** A part of a text input layout (its end icon, for one) that refers back to the layout. */
public final class InputLayout {
    public final TextInputLayout textInputLayout;

    public InputLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
