/*
 * Offers a static lookup of a view by id beneath a root, with findChild as a second name for the
 * same call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Child view lookup for view bindings (as androidx.viewbinding.ViewBindings). */
public class ViewBindings {

    /**
     * Finds the first descendant of rootView's children with the given id; rootView itself is not
     * matched. Null when rootView is not a group or no child holds the id.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child's whole subtree is searched before the next child is tried, so a deep
            // match under an earlier child wins over a later direct child.
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
