/*
 * A LinearLayout that keeps references to a text field and its end icon button. It adds neither as
 * a child and sets up no layout of its own.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end part of a text field that hosts an end-icon mode (rw0): the field's layout, the icon
 * button and the context they share.
 */
public class EndIconHost extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;

    public EndIconHost(TextInputLayout textInputLayout, CheckableImageButton endIconView) {
        // Takes the field's context, so theme and resources match the field; textInputLayout must
        // not be null here.
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        this.endIconView = endIconView;
    }
}
