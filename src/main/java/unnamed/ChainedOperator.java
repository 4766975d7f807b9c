/*
 * Wraps an upstream SnackbarHelper source and, on subscribe, picks a wiring by kind. Kinds 0 and 1
 * subscribe upstream with a ForwardingObserver that carries a ResultHandler or a MapFunction. Any
 * other kind builds a SubscriptionObserver and gives its handle to the downstream observer first.
 */
package unnamed;

public final class ChainedOperator extends SnackbarHelper {
    public final int kind;
    public final SnackbarHelper upstream;
    public final Object arg;

    public ChainedOperator(SnackbarHelper snackbarHelper, Object obj, int i) {
        super();
        this.kind = i;
        this.upstream = snackbarHelper;
        this.arg = obj;
    }

    @Override // unnamed.SnackbarHelper
    public final void subscribeActual(ResultObserver resultObserver) {
        int i = this.kind;
        SnackbarHelper snackbarHelper = this.upstream;
        Object obj = this.arg;
        switch (i) {
            case 0:
                // Here arg must be a ResultHandler, and for kind 1 a MapFunction, or the cast
                // fails when subscribing.
                snackbarHelper.subscribe(new ForwardingObserver(resultObserver, (ResultHandler) obj, 0));
                break;
            case 1:
                snackbarHelper.subscribe(new ForwardingObserver(resultObserver, (MapFunction) obj, 1));
                break;
            default:
                SubscriptionObserver subscriptionObserver = new SubscriptionObserver(resultObserver, (SourceCallback) obj);
                // The downstream gets its handle before the upstream subscription starts, so it
                // holds the handle before any upstream signal can arrive.
                resultObserver.onSubscribe((ResourceHandle) subscriptionObserver.handle);
                snackbarHelper.subscribe(subscriptionObserver);
                break;
        }
    }
}
