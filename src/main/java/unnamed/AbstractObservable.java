/*
 * Subscribing runs subclass subscribeActual; its NullPointerExceptions pass through, while other
 * non-fatal throwables come back wrapped in a NullPointerException with their cause.
 */
package unnamed;

public abstract class AbstractObservable {

  public final void subscribe(nn3 observer) {
    try {
      subscribeActual(observer);
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      FatalErrors.rethrowIfFatal(e);
      var ex = new NullPointerException("subscribeActual failed");
      ex.initCause(e);
      throw ex;
    }
  }

  public abstract void subscribeActual(nn3 observer);
}
