/*
 * Tracks whether a channel is in idle mode. listener reports changes in what is in use. stop,
 * called when something comes into use, leaves idle mode by creating the helper and refreshing the
 * resolver. cancel, called when nothing is in use, starts idleTimer, whose task enters idle mode.
 * Once cancelled is set the channel can no longer leave idle mode, and a non-null activeHelper
 * marks it as out of idle mode.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A managed channel: it keeps a load balancer (activeHelper) and a name resolver only while calls
 * use it. When nothing has been in use for the idle timeout, it enters idle mode (TaskDispatcher
 * kind 21): the balancer and resolver are dropped and new calls wait in the delayed transport
 * until the channel leaves idle mode again.
 */
public class Delegate implements Toggleable {
    /** A call that does nothing: what a call becomes when its channel could not be configured for it. */
    public static final Response NOOP = new Response() {
        @Override
        public void start(ViewFinder listener, Metadata headers) {
        }

        @Override
        public void onError(String message, Throwable cause) {
        }
    };

    /** The status the channel's subchannels are shut down with when it lets them go. */
    public static final ErrorStatus shutdownStatus = ErrorStatus.unavailable.withDescription("Subchannel shutdown invoked");

    public final Exceptions2 channelLogger;
    public final StateManager stateManager = new StateManager();
    /** Holds the calls made while there is no balancer; told the status the channel ends its calls with. */
    public final DelayedTransport errorHandler = new DelayedTransport();
    /** The channel's in-use state: the transports and calls in use (DualCallback kind 1). */
    public final DualCallback listener = new DualCallback(this, 1);
    /** Stands for the calls waiting for the channel to leave idle mode, in the in-use state. */
    public final Object transportTracker = new Object();
    /** The retried calls in flight (CleanupTask); the channel is their owner. */
    public final Request2 requests = new Request2(0);
    /** Set once the channel is shut down. */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /** Enters idle mode when it runs out. */
    public final IdleTimer idleTimer;
    public final long idleTimeoutMs;
    /** Makes the balancer's helper when the channel leaves idle mode. */
    public final java.util.function.Supplier<Object> helperFactory;
    /** The balancer's helper while the channel is out of idle mode, null while it is idle. */
    public Object activeHelper;
    /** The name resolver; refresh asks it to resolve again. */
    public Refreshable resolver;
    public boolean resolverStarted;

    public Delegate(Exceptions2 channelLogger, ScheduledExecutorService scheduler, long idleTimeoutMs,
            java.util.function.Supplier<Object> helperFactory, Refreshable resolver) {
        this.channelLogger = channelLogger;
        this.idleTimer = new IdleTimer(scheduler, new TaskDispatcher(21, this));
        this.idleTimeoutMs = idleTimeoutMs;
        this.helperFactory = helperFactory;
        this.resolver = resolver;
        // requests is created before the constructor body runs, so its owner is set here.
        this.requests.owner = this;
    }

    /** Leaves idle mode: a new balancer helper, and the resolver starts resolving. */
    public void exitIdleMode() {
        // Nothing is done after shutdown or while the channel is already out of idle mode, so
        // repeated in-use reports create only one helper.
        if (this.cancelled.get() || this.activeHelper != null) {
            return;
        }
        // With nothing in use, the idle countdown starts at once, so a channel woken without calls
        // goes back to idle after idleTimeoutMs. Otherwise any pending countdown is cancelled.
        if (this.listener.inUseObjects.isEmpty()) {
            cancel();
        } else {
            this.idleTimer.cancel();
        }
        this.channelLogger.log(Exceptions2.INFO, "Exiting idle mode");
        this.activeHelper = this.helperFactory.get();
        if (this.resolver != null) {
            this.resolverStarted = true;
            // resolverStarted records that a refresh was asked for, and shutdownResolver clears
            // it.
            this.resolver.refresh();
        }
    }

    /** Something came into use (DualCallback kind 1): the channel leaves idle mode. */
    public void stop() {
        exitIdleMode();
    }

    /** Nothing is in use any more (DualCallback kind 1): idle mode is entered after the idle timeout. */
    public void cancel() {
        // schedule cancels any pending countdown first, so repeated calls restart the countdown
        // instead of stacking timers.
        this.idleTimer.schedule(this.idleTimeoutMs);
    }

    /** Drops the name resolver and the balancer; channelIsActive tells whether the channel goes on. */
    public void shutdownResolver(boolean channelIsActive) {
        this.resolverStarted = false;
        // While the channel goes on, the resolver is kept so that exitIdleMode can refresh it
        // again. Otherwise it is dropped for good.
        if (!channelIsActive) {
            this.resolver = null;
        }
        // A null helper puts the channel back in idle mode, so the next exitIdleMode builds a new
        // helper.
        this.activeHelper = null;
    }

    /** The channel's connectivity state. */
    public static final class StateManager {
        public ConnectivityState state = ConnectivityState.IDLE;

        public void gotoState(ConnectivityState newState) {
            // SHUTDOWN is final: once it is reached, later calls to gotoState are ignored.
            if (this.state != ConnectivityState.SHUTDOWN) {
                this.state = newState;
            }
        }
    }

    /** Where calls wait while the channel has no balancer to pick a transport for them. */
    public static final class DelayedTransport implements ErrorHandler {
        /** The picker the waiting calls are tried with, or null while there is none. */
        public Object picker;
        /** The status the transport was shut down with, or null. */
        public ErrorStatus shutdownStatus;

        /** Tries the waiting calls again with picker; null means there is no picker for now. */
        public void reprocess(Object picker) {
            this.picker = picker;
        }

        /** Shuts the transport down with status: it takes no new calls. */
        @Override
        public void report(ErrorStatus status) {
            // Only the first status is kept, and later reports do not replace it.
            if (this.shutdownStatus == null) {
                this.shutdownStatus = status;
            }
        }
    }

    /** Runs its task once a scheduled delay has passed, unless cancelled or scheduled again first. */
    public static final class IdleTimer {
        public final ScheduledExecutorService scheduler;
        public final Runnable task;
        private ScheduledFuture<?> pending;

        public IdleTimer(ScheduledExecutorService scheduler, Runnable task) {
            this.scheduler = scheduler;
            this.task = task;
        }

        public void schedule(long delayMs) {
            // Only one run can be pending: scheduling again cancels the earlier one.
            cancel();
            this.pending = this.scheduler.schedule(this.task, delayMs, TimeUnit.MILLISECONDS);
        }

        public void cancel() {
            if (this.pending != null) {
                // cancel(false) lets a task that is already running finish, and it only stops
                // tasks that have not started.
                this.pending.cancel(false);
                this.pending = null;
            }
        }
    }
}
