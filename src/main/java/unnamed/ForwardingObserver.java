/*
 * One class covers both the side-effect step and the mapping step of a single-value chain.
 * Subscribe and error signals pass straight through, and only onSuccess does any work.
 */
package unnamed;

/**
 * Passes a value on to the downstream observer: kind 0 shows it to the handler first, kind 1 maps
 * it with the function. A handler or function that throws ends the chain with the error.
 */
public final class ForwardingObserver implements ResultObserver {
    public final ResultObserver downstream;
    public final Object function;
    public final int kind;

    public ForwardingObserver(ResultObserver downstream, Object function, int kind) {
        this.downstream = downstream;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Object handle) {
        this.downstream.onSubscribe(handle);
    }

    @Override
    public void onSuccess(Object value) {
        Object result;
        try {
            if (this.kind == 0) {
                ((ResultHandler) this.function).accept(value);
                result = value;
            } else {
                // Any kind other than 0 maps, so function must then be a MapFunction; otherwise
                // the cast failure goes to onError.
                result = ((MapFunction) this.function).apply(value);
                // A null mapping result becomes an error, so mapping never leads to
                // onSuccess(null) downstream.
                if (result == null) {
                    throw new NullPointerException("The mapper function returned a null value.");
                }
            }
        } catch (Throwable e) {
            Exceptions2.throwIfFatal(e);
            this.downstream.onError(e);
            return;
        }
        // Called outside the try, so an exception thrown by the downstream's onSuccess is not
        // turned into a second, onError signal.
        this.downstream.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }
}
