/*
 * Wraps a ClosableResource together with an EmojiInitCallback context. close sets the closed flag
 * and closes the resource quietly. After that, getResource throws IllegalStateException. Both
 * methods are synchronized, so a close cannot interleave with a read.
 */
package unnamed;

public final class CloseableSource extends rq1 {

  public final EmojiInitCallback context;
  public final ClosableResource resource;
  public boolean closed;

  public CloseableSource(
      ClosableResource keyCountWrapper,
      EmojiInitCallback element) {
    context = element;
    resource = keyCountWrapper;
  }

  @Override
  public final EmojiInitCallback getContext() {
    return context;
  }

  @Override
  public final synchronized void close() {
    // The flag is set before the resource is closed, so any later getResource call fails even if
    // closing errors are swallowed.
    closed = true;
    ClosableResource value = resource;
    if (value != null) {
      BitmapSettings.closeQuietly(value);
    }
  }

  @Override
  public final synchronized ClosableResource getResource() {
    if (closed) {
      throw new IllegalStateException("closed");
    }
    ClosableResource value = resource;
    if (value == null) {
      okio.FileSystem system = okio.FileSystem.SYSTEM;
      throw null;
    }
    return value;
  }
}
