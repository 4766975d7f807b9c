/*
 * Keeps one property animator per view in a weak-keyed map, and passes received content to a
 * view's receivers through ViewCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * View helpers (ViewCompat): the per-view animator map and content delivery.
 */
public final class ViewTags {
    /** The animators handed out by {@link #animate}, one per view. */
    public static final WeakHashMap tags = new WeakHashMap();
    /**
     * All three names refer to the same map, so an animator stored through one is found through
     * the others.
     */
    public static final WeakHashMap viewMap = tags;
    public static final WeakHashMap a = tags;

    private ViewTags() {
    }

    /** The view's property animator, made once and then reused. */
    public static vc4 animate(View view) {
        // On a miss, the animator is made and stored, so later calls for the view return the same
        // object.
        vc4 animator = (vc4) tags.get(view);
        if (animator == null) {
            animator = new vc4(view);
            tags.put(view, animator);
        }
        return animator;
    }

    /** Passes the content to the view's receivers; returns what none of them consumed. */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat content) {
        return ViewCompat.performReceiveContent(view, content);
    }
}
