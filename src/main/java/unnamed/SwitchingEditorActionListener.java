/*
 * Turns the keyboard's editor action on a text field into a button click. The kind chosen at
 * construction decides whether the held object is treated as a FragmentBinding or a LoginBinding,
 * and that binding's button is clicked.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class SwitchingEditorActionListener implements TextView.OnEditorActionListener {
    public final int switching_field;
    public final Object switching_field2;

    public SwitchingEditorActionListener(int i, Object obj) {
        this.switching_field = i;
        this.switching_field2 = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.switching_field;
        Object obj = this.switching_field2;
        switch (i2) {
            case 0:
                ((MaterialButton) ((FragmentBinding) obj).button).callOnClick();
                // Returning false leaves the action unconsumed, so the text view also runs its
                // default handling.
                return false;
            // Any kind other than 0 treats the object as a LoginBinding, and an object of another
            // type fails with ClassCastException.
            default:
                ((MaterialButton) ((LoginBinding) obj).button).callOnClick();
                return false;
        }
    }
}
