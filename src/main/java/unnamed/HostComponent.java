/*
 * Pairs an Executor with an AbstractBaseFragment in final fields set once by the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

/** A channel's host: the executor its callbacks run on and the channel it wraps. */
public final class HostComponent {
    public final Executor executor;
    public final AbstractBaseFragment wrapped;

    public HostComponent(Executor executor, AbstractBaseFragment wrapped) {
        this.executor = executor;
        this.wrapped = wrapped;
    }
}
