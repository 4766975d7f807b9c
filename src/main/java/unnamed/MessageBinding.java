package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Views of a support message being sent: its text input, the delete button shown once it is sent,
 * and the remaining-length counter.
 */
public final class MessageBinding {
    public final View input;
    public final View deleteButton;
    public final TextView counterText;

    public MessageBinding(View input, View deleteButton, TextView counterText) {
        this.input = input;
        this.deleteButton = deleteButton;
        this.counterText = counterText;
    }
}
