/*
 * An ActionMenuItem whose title, modifiers and icon tint come from public fields, returned by the
 * overridden getters instead of the values stored in the superclass.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * A menu item that stands alone (the app bar's home item, for one): its title, context, shortcut
 * modifiers, icon tint and how it shows as an action, set field by field after construction.
 */
public class MenuItemData extends ActionMenuItem {
    public Context context;
    public CharSequence title;
    public int numericModifiers = 4096;
    public int alphaModifiers = 4096;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * The getters here never consult these two flags.
     */
    public boolean hasIconTintList;
    public boolean hasIconTintMode;
    public int showAsAction;

    public MenuItemData() {
        // Passes a null context and title to the superclass; the public fields carry the real
        // values.
        super(null, 0, android.R.id.home, 0, 0, null);
    }

    @Override
    public CharSequence getTitle() {
        // Returns the field, so a title stored through the superclass's setTitle isn't what
        // callers see.
        return this.title;
    }

    @Override
    public int getNumericModifiers() {
        return this.numericModifiers;
    }

    @Override
    public int getAlphabeticModifiers() {
        return this.alphaModifiers;
    }

    @Override
    public ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    /**
     * Both tint getters return the fields whatever the has-flags say, e.g. null until a value is
     * assigned.
     */
    @Override
    public PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }
}
