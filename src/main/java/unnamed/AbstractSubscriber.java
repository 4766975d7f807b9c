/*
 * Base for completion-style sources whose subclasses supply doSubscribe; start runs it through
 * subscribeSafely with an EmptyObserver, while subscribe and toFlow wrap this source in a
 * MappedSource or a FlowSourceAdapter.
 */
package unnamed;

public abstract class AbstractSubscriber {
    public abstract void doSubscribe(CompletionObserver observer);

    public final MappedSource subscribe(CompletionAction action) {
        return new MappedSource(this, BaseHttpClient.defaultHandler, action);
    }

    public final void start() {
        subscribeSafely(new EmptyObserver(0));
    }

    public final void subscribeSafely(CompletionObserver observer) {
        try {
            doSubscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            // Throwables that throwIfFatal lets through are reported to NavItemMatcher.onError and
            // rethrown as the cause of a new NullPointerException, so callers see one unchecked
            // type.
            Exceptions2.throwIfFatal(th);
            NavItemMatcher.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public final FlowSource toFlow() {
        return new FlowSourceAdapter(1, this);
    }
}
