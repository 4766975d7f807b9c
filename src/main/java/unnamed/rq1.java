/*
 * Contract for an image data source. Because it is Closeable, a holder releases it through close,
 * or try-with-resources, once the context and resource have been read.
 */
package unnamed;

import java.io.Closeable;

/** The source of an image's data: its metadata (context) and the resource to read it from. */
public abstract class rq1 implements Closeable {
    public abstract EmojiInitCallback getContext();

    public abstract ClosableResource getResource();

    @Override
    public abstract void close();
}
