/*
 * Pairs an Android Message with the wrapper that made it; sending clears both references.
 */
package unnamed;

import android.os.Message;

/** A message obtained from a HandlerWrapper; release() forgets it once it has been sent. */
public final class HandlerMessage {
    public Message message;
    public HandlerWrapper handler;

    public HandlerMessage(Message message, HandlerWrapper handler) {
        this.message = message;
        this.handler = handler;
    }

    /** Sends the message to its handler and forgets it. */
    public final void sendToTarget() {
        Message message = this.message;
        // Fails fast with NullPointerException when the message was already sent or released,
        // since both of those clear this field.
        message.getClass();
        message.sendToTarget();
        release();
    }

    public final void release() {
        this.message = null;
        this.handler = null;
    }
}
