/*
 * An immutable menu entry whose icon and colour are resource ids and whose action is a Kotlin
 * no-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** One entry of an action menu: its title, icon, tint colour (resources) and what it does. */
public final class MenuAction {
    public final String title;
    public final int iconRes;
    public final int colorRes;
    public final Function0 action;

    public MenuAction(String title, int iconRes, int colorRes, Function0 action) {
        this.title = title;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.action = action;
    }
}
