/*
 * Provider that ignores its call and scope arguments and returns the counter given to its
 * constructor.
 */
package unnamed;

public final class DelegatingProvider extends BaseProvider {
  public final BufferedByteCounter delegate;

  public DelegatingProvider(BufferedByteCounter delegate) {
    this.delegate = delegate;
  }

  @Override
  public final AppSettings provide(ProviderCall call, ProviderScope scope) {
    return delegate;
  }
}
