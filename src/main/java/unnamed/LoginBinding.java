/*
 * Holds the login screen's views in public, non-final fields that start null and are assigned from
 * outside after construction. The same holder type also has seven untyped provider slots, used
 * only when it serves as a view graph rather than as a screen.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** Views of the login screen: the phone number field, its submit button and the texts around them. */
public final class LoginBinding {
    public ConstraintLayout root;
    public MaterialButton button;
    public EditText editText;
    public TextView messageText;
    public TextInputLayout inputLayout;
    public TextView attemptText;
    public TextView footerText;

    /**
     * When the holder serves as the in-app message view graph (TypedHolder.buildGraph()): the
     * providers of the display settings, the inflater, the message, and of its four view layouts.
     */
    public Object cachedProvider;
    /**
     * These slots are typed as Object and stay null until assigned, so a reader has to cast each
     * one.
     */
    public Object scopedProvider;
    public Object directProvider;
    public Object firstViewProvider;
    public Object secondViewProvider;
    public Object thirdViewProvider;
    public Object fourthViewProvider;
}
