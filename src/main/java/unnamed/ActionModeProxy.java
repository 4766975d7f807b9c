/*
 * Presents an app action mode through the framework ActionMode API. Title, subtitle and custom
 * view are stored here and also forwarded to the wrapped mode, and the getters read back the
 * stored copies. finish is forwarded as well.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * A framework ActionMode standing for an app action mode, handed to a framework callback.
 */
public class ActionModeProxy extends ActionMode {

    public final Context context;
    public final androidx.appcompat.view.ActionMode mode;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;
    private Menu menu;

    public ActionModeProxy(Context context, androidx.appcompat.view.ActionMode mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        // The getters return these stored copies, not values read from the wrapped mode, so
        // changes made directly on the mode do not show up here.
        this.title = title;
        mode.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        // The resource id is resolved once with this proxy's context, and the resulting string is
        // both stored and forwarded.
        this.title = context.getString(resId);
        mode.setTitle(this.title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        mode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        this.subtitle = context.getString(resId);
        mode.setSubtitle(this.subtitle);
    }

    @Override
    public void setCustomView(View view) {
        this.customView = view;
        mode.setCustomView(view);
    }

    @Override
    public void invalidate() {
    }

    @Override
    public void finish() {
        // Only finish reaches the mode; invalidate does nothing in this class.
        mode.finish();
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Returns a new inflater on every call, built on the proxy's context.
        return new MenuInflater(context);
    }
}
