package unnamed;

/**
 * The picker of an idle balancer: the first call it sees asks the balancer to connect, and the
 * call waits for the result.
 */
public final class RequestConnectionPicker {
    public final ReconnectHandler balancer;
    public final ReconnectHandler target;
    private boolean requested;

    public RequestConnectionPicker(ReconnectHandler balancer, ReconnectHandler target) {
        this.balancer = balancer;
        this.target = target;
    }

    public PickResult pick() {
        if (!this.requested) {
            this.requested = true;
            this.target.requestConnection();
        }
        return PickResult.NO_RESULT;
    }
}
