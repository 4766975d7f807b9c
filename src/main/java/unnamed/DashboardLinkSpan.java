/*
 * Clickable text span for the dashboard that runs its action only while the fragment is showing
 * the primary menu, and draws the link bold and underlined in the line_text colour.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavBackStackEntry;

import ir.privitra.app.DashboardFragment;
import ir.privitra.app.R;

public final class DashboardLinkSpan
extends ClickableSpan {
    public final TextView label;
    public final Action action;
    public final DashboardFragment fragment;

    public DashboardLinkSpan(final DashboardFragment fragment, final Action action, final TextView label) {
        super();
        this.fragment = fragment;
        this.action = action;
        this.label = label;
    }

    @Override
    public final void onClick(final View view) {
        // Clicks are dropped when the fragment's view is gone, it is not resumed, or navigation
        // has already left the primary menu, so the action can't fire from a stale screen.
        final DashboardFragment fragment = this.fragment;
        if (fragment.binding != null && fragment.resumed) {
            final NavBackStackEntry entry = ViewUtils.findNavController(fragment).getCurrentBackStackEntry();
            if (entry != null && entry.getDestination().getId() == R.id.primaryMenu) {
                this.action.invoke();
            }
        }
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        textPaint.setColor(this.label.getContext().getColor(R.color.line_text));
        textPaint.setUnderlineText(true);
        textPaint.setFakeBoldText(true);
    }
}
