/*
 * Holds one method's wait-for-ready flag and its timeout, both boxed so that null can stand for no
 * setting.
 */
package unnamed;

/**
 * What the service config says for one method: whether calls wait for the channel to be ready and
 * their timeout. KEY is the call option it is stored under.
 */
public final class MethodInfo {
    public static final Object KEY = "io.grpc.internal.ManagedChannelServiceConfig.MethodInfo";

    public final Boolean waitForReady;
    /**
     * In nanoseconds; for example, a 2-second timeout is 2000000000L.
     */
    public final Long timeoutNanos;

    public MethodInfo(Boolean waitForReady, Long timeoutNanos) {
        this.waitForReady = waitForReady;
        this.timeoutNanos = timeoutNanos;
    }
}
