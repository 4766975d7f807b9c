/*
 * Cancels one Request held by a RequestPool. It removes the request from the pool's b, and if the
 * request equals the pool's c it calls request.a() and clears c. It then drops itself from the
 * request's b and runs the request's Action at most once, clearing c after invoking it so a
 * repeated cancel() finds null.
 */
package unnamed;

public final class RequestCanceller implements androidx.activity.Cancellable {
    public final RequestPool owner;
    public final Request request;

    public RequestCanceller(RequestPool owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void cancel() {
        RequestPool pool = this.owner;
        pool.b.remove(this.request);
        if (PlanningAlarmUtils.safeEquals(pool.c, this.request)) {
            this.request.a();
            pool.c = null;
        }
        Request request = this.request;
        request.b.remove(this);
        Action action = this.request.c;
        if (action != null) {
            action.invoke();
        }
        this.request.c = null;
    }
}
