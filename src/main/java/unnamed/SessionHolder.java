/*
 * ViewHolder for a session row, built around its binding's root view; it also carries a
 * SessionState.
 */
package unnamed;

import android.view.View;

/**
 * A session row of the session time list: its card binding and the extra view that the row's
 * stub inflates the first time the row is expanded (null until then).
 */
public final class SessionHolder extends ViewHolderBase {
    public final Request2 binding;
    public View extraView;

    /** Where it stands for a player's id: the log session the player's metrics are reported under. */
    public final SessionState sessionState = new SessionState();

    public SessionHolder(Request2 binding) {
        // binding.root must be a View, and it becomes the holder's itemView.
        super((View) binding.root);
        this.binding = binding;
    }
}
