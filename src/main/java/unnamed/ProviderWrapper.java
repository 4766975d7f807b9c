/*
 * Holds a connection policy in a public final field and declares no methods of its own.
 */
package unnamed;

public final class ProviderWrapper implements PolicyProvider {
  public ProviderWrapper(ConnectionPolicy delegate) {
    this.delegate = delegate;
  }

  public final ConnectionPolicy delegate;
}
