/*
 * Wraps an upstream source so that each subscriber is attached through a MappedObserver, which can
 * reach this source's mapper and completion callback.
 */
package unnamed;

public final class MappedSource extends AbstractSubscriber {

  public final CompletionAction callback;
  public final AbstractSubscriber upstream;
  public final ErrorMapper mapper;

  public MappedSource(AbstractSubscriber observableSource, ErrorMapper function, CompletionAction action) {
    upstream = observableSource;
    mapper = function;
    callback = action;
  }

  @Override
  public final void doSubscribe(CompletionObserver observer) {
    MappedObserver
        mappedObserver = new MappedObserver(this, observer);
    // Upstream is subscribed with the wrapper, not the caller's observer, so every upstream signal
    // passes through MappedObserver first.
    upstream.subscribeSafely(mappedObserver);
  }
}
