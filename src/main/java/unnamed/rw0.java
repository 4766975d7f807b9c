/*
 * Template for end-icon modes. The constructor copies the layout, context and icon button out of
 * the host once, so subclasses read final fields instead of the host. Every hook has a neutral
 * default (no-op, 0, null, true or false), so a subclass overrides only what it changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of a text field's end-icon mode (ExposedDropdownMenu is one): the field (a), its end part
 * (b), their context (c) and the icon button (d), and the hooks a mode overrides, each doing
 * nothing by default: a after the text changed, c and d the icon's description and drawable, e and
 * f the field's focus and the icon's click listeners, h the touch-exploration listener, i whether
 * a box background mode is supported, k whether the icon is checked, l the field attached, m and n
 * accessibility, q set up and r torn down.
 */
public abstract class rw0 {
    public final TextInputLayout a;
    public final EndIconHost b;
    public final Context c;
    public final CheckableImageButton d;

    /**
     * The host's fields are read only here. Later changes to host.textInputLayout or
     * host.endIconView are not seen through a and d.
     */
    public rw0(EndIconHost host) {
        this.a = host.textInputLayout;
        this.b = host;
        this.c = host.getContext();
        this.d = host.endIconView;
    }

    public void a() {
    }

    public int c() {
        return 0;
    }

    public int d() {
        return 0;
    }

    /**
     * null by default, so whoever reads e and f must allow for no listener at all.
     */
    public View.OnFocusChangeListener e() {
        return null;
    }

    public View.OnClickListener f() {
        return null;
    }

    public Object h() {
        return null;
    }

    /**
     * Accepts every box background mode unless a subclass narrows this.
     */
    public boolean i(int boxBackgroundMode) {
        return true;
    }

    public boolean k() {
        return false;
    }

    public void l(EditText editText) {
    }

    public void m(AccessibilityNodeInfoCompat info) {
    }

    public void n(AccessibilityEvent event) {
    }

    public void q() {
    }

    public void r() {
    }
}
