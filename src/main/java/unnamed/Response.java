package unnamed;

/**
 * A call to a remote method in progress (a client call): start gives the listener its answers
 * (headers, messages, then the close status) and sends the request headers; onError cancels the
 * call with a message and cause.
 */
public abstract class Response {
    public abstract void start(ViewFinder listener, Metadata headers);

    public abstract void onError(String message, Throwable cause);

    /**
     * Ends the wakeful delivery of a messaging intent once its task is done. The wake lock of a
     * delivery is taken and released around the send (FrameworkHelper.dispatch), so none is left
     * for the intent here.
     */
    public static void dispatch(android.content.Intent intent) {
    }
}
