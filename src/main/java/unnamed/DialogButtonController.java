/*
 * Holds the state of an alert dialog's three buttons. Each button view is paired with the Message
 * stored for it. The dialog and handler are fixed at construction, while the button and message
 * fields are filled in later.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/**
 * The buttons of an alert dialog and what a click on each sends: the message stored for the
 * clicked button goes out as a copy, then the handler is asked to dismiss the dialog
 * (ClickDispatcher, action 1).
 */
public final class DialogButtonController {
    public final DialogInterface dialog;
    public final Handler handler;
    public Button positiveButton;
    public Message positiveMessage;
    public Button negativeButton;
    public Message negativeMessage;
    public Button neutralButton;
    public Message neutralMessage;

    public DialogButtonController(DialogInterface dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }
}
