/*
 * Interface only, with no defaults. An implementation owns one stream and reports back through the
 * ListenerHolder given to start, which ties this type to that interface's four callbacks.
 */
package unnamed;

/**
 * The client side of one call's stream: it is started with the listener that hears the call's
 * events, sends and asks for messages, and is configured before start.
 */
public interface ListenerHolder2 {
    void start(ListenerHolder listener);

    void request(int count);

    void flush();

    void halfClose();

    void cancel(ErrorStatus status);

    /**
     * Pairs with the listener's onReady, which is called when the stream can take more messages.
     */
    boolean isReady();

    void setCompressor(StreamCompressor compressor);

    void enableDecompression();

    void setDecompressors(DecompressorSet decompressors);

    void setDeadline(StreamDeadline deadline);

    void setMaxInboundSize(int size);

    void setAttributes(StreamAttributes attributes);

    void optimizeForDirectExecution();

    void appendInsight(StreamInsight insight);
}
