/*
 * Gives each app action mode exactly one ActionModeProxy, keeping the proxies in a list so
 * repeated callbacks for the same mode get the same framework object. The context is stored as an
 * Object and cast back when a proxy is built.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;

import java.util.ArrayList;

/**
 * Wraps a framework ActionMode.Callback for app action modes; each app mode gets one proxy, reused
 * on later calls, and wrapped menus are cached in menus.
 */
public class ActionModeWrapper {

    public final Object context;
    public final Object actionCallback;
    public final Object menus = new MenuCache();
    public final ArrayList<ActionModeProxy> proxies = new ArrayList<>();

    public ActionModeWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.actionCallback = callback;
    }

    public ActionModeProxy wrap(androidx.appcompat.view.ActionMode mode) {
        // The search compares with ==, so two different mode objects always get two proxies, even
        // if they are equal by equals.
        for (int i = 0; i < proxies.size(); i++) {
            ActionModeProxy proxy = proxies.get(i);
            if (proxy != null && proxy.mode == mode) {
                return proxy;
            }
        }
        // This cast relies on the constructor, which only ever stores a Context.
        ActionModeProxy proxy = new ActionModeProxy((Context) context, mode);
        proxies.add(proxy);
        return proxy;
    }
}
