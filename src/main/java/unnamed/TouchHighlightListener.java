/*
 * On ACTION_DOWN this touch handler stamps the press time into a shared TouchState. On ACTION_UP
 * it shows a snackbar hint and tints every view in items with one color while fading them. It
 * returns true for every event, so the touched view's own touch handling and click listeners never
 * receive them.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class TouchHighlightListener implements View.OnTouchListener {
    public final TouchState touchState;
    public final TouchListenerCreator host;
    public final ArrayList items;

    public TouchHighlightListener(TouchState touchState, TouchListenerCreator touchListenerCreator, BookSelectionAdapter bookSelectionAdapter, ArrayList arrayList) {
        this.touchState = touchState;
        this.host = touchListenerCreator;
        this.items = arrayList;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ArrayList arrayList = this.items;
        TouchState touchState = this.touchState;
        if (action == 0) {
            touchState.timestamp = System.currentTimeMillis();
        } else if (action == 1) {
            System.currentTimeMillis();
            view.getClass();
            Object obj = this.host.container;
            // The snackbar is given the touched view and the root view of the host's container,
            // which must be a FrameLayout.
            View rootView = ((FrameLayout) obj).getRootView();
            rootView.getClass();
            SnackbarHelper.show("\u0631\u0648\u06cc \u0639\u062f\u062f \u06a9\u062a\u0627\u0628 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0637\u0648\u0644\u0627\u0646\u06cc \u0644\u0645\u0633 \u06a9\u0646\u06cc\u062f.", view, rootView);
            // items must hold at least one view, since the shared tint color is resolved from the
            // first view's context.
            int color = ((View) arrayList.get(0)).getContext().getColor(2131100515);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                View view2 = (View) it.next();
                view2.setBackgroundTintList(ColorStateList.valueOf(color));
                // Each view fades to 0.8 alpha over 400 ms, after which its own HideOnAnimationEnd
                // action runs.
                view2.animate().setDuration(400L).alpha(0.8f).withEndAction(new HideOnAnimationEnd(view2, 0)).start();
            }
        }
        return true;
    }
}
