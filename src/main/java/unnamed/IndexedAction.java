/*
 * A hide callback that brings a title back with new text. kind is stored, but every instance acts
 * the same way, and target and argument must be a TextView and a CharSequence.
 */
package unnamed;

import android.widget.TextView;

/**
 * Run once a view has been hidden (kind 3, a toolbar title and its new text): the title gets the
 * new text and fades back in over 80 ms.
 */
public final class IndexedAction implements HideListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onHidden() {
        TextView title = (TextView) this.target;
        title.setText((CharSequence) this.argument);
        // 0 is View.VISIBLE. The fade runs from the view's current alpha to fully opaque.
        title.setVisibility(0);
        title.animate().alpha(1.0f).setDuration(80L).start();
    }
}
