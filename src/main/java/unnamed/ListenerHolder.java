/*
 * Pure callback interface with no default bodies, so each implementer must supply all four
 * methods; the trailers come as their own Metadata, apart from the headers.
 */
package unnamed;

/**
 * Hears a client call's stream: the response headers, the messages as they arrive, when the
 * stream can take more messages, and its close with the status and trailers.
 */
public interface ListenerHolder {
    void onHeaders(Metadata headers);

    void onMessages(MessageSource source);

    void onReady();

    void onClosed(ErrorStatus status, CloseProgress progress, Metadata trailers);
}
