/*
 * Acts as both callbacks of a SwipeRefreshLayout for the fragment. It vetoes a pull while the
 * content can still scroll up, and forwards each refresh.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.view.View;

import ir.privitra.app.DarslogFragment;

/**
 * Pull-to-refresh of the Darslog screen: a pull starts only when the content is scrolled to its top,
 * and a refresh goes to refreshOrLoad.
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {

    public final DarslogFragment fragment;

    public RefreshCallback(DarslogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // Before the views exist, or after they are gone, no scroll is reported, so a pull may
        // start.
        if (fragment.viewHolder == null) {
            return false;
        }
        // -1 asks whether the content can scroll upward.
        return fragment.viewHolder.contentScroll.canScrollVertically(-1);
    }

    @Override
    public void onRefresh() {
        fragment.refreshOrLoad();
    }
}
