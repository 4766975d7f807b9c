/*
 * Holds three views handed to the constructor, none of which can be replaced afterwards: two typed
 * only as View and a TextView for the seconds-left counter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Views of a support message being sent: the send button, the card that stands in its place
 * while the cool-down before the next message runs, and that card's counter of seconds left.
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
