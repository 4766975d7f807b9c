/*
 * Runnable posted to deliver one payload to the listener; the payload's class picks which of the
 * listener's two methods receives it.
 */
package unnamed;

/**
 * Hands the response headers or a response message of a call to the listener the call's handler
 * holds, on the call's executor.
 */
public final class SendResponseTask implements Runnable {
    public final ResponseHandler handler;
    public final Object payload;

    public SendResponseTask(ResponseHandler handler, Object payload) {
        this.handler = handler;
        this.payload = payload;
    }

    /** Headers go to the handler's listener as headers, anything else as a message. */
    @Override
    public void run() {
        Object listener = this.handler.primary;
        // A listener that is not a LoadHost, or a null one, gets nothing.
        if (!(listener instanceof LoadHost)) {
            return;
        }
        // A StreamByteReader goes to sendMessage; any other payload is cast to Metadata and goes
        // to sendRequest.
        if (this.payload instanceof StreamByteReader) {
            ((LoadHost) listener).sendMessage((StreamByteReader) this.payload);
        } else {
            ((LoadHost) listener).sendRequest((Metadata) this.payload);
        }
    }
}
