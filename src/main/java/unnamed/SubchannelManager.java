/*
 * Tracks the transports of one subchannel and shuts them down. It keeps the set of transports not
 * yet terminated, the one taking new calls, a leftover transport waiting for a scheduled shutdown,
 * and the shutdown reason once there is one. transportShutdown, transportTerminated and
 * updateTransportInUse report transport events, and the last of these passes in-use changes on to
 * inUseState. shutdown records its reason once and cancels the pending shutdown; it then shuts
 * down the leftover and active transports with that reason, and the set keeps shrinking until it
 * empties and "Terminated" is logged. The fields are plain and unsynchronized, so calls must not
 * overlap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

/**
 * A subchannel: the transports a channel keeps to one server. Its work runs on executor, one task
 * at a time. Its owner (the channel's handle on it) hears when the subchannel comes into use (a
 * transport has calls) and out of use again.
 */
public class SubchannelManager implements Toggleable {
    public final Executor executor;
    public final Exceptions2 logger;
    /**
     * A new Owner is built from the holder passed in, so each manager has its own.
     */
    public final Owner owner;
    /** The channel's registry of live transports, by the id of their log id. */
    public final SocketRegistry registry;
    /** Listeners told of the transports' ends; none are added here. */
    public final List<Object> listeners = new ArrayList<>();
    /** The transports not yet terminated. */
    public final Set<ClientTransport> transports = new HashSet<>();
    /** The transports with calls in flight; the owner hears when the first comes into use and the last goes out of use. */
    public final DualCallback inUseState = new DualCallback(this, 0);
    /** The transport that takes new calls, or null. */
    public ClientTransport activeTransport;
    /** A transport left over from an address change, shut down once pendingShutdown runs. */
    public ClientTransport transportToShutdown;
    /**
     * The scheduled task that will shut transportToShutdown down. shutdown() cancels it and shuts
     * that transport down at once instead, so it expects transportToShutdown to be set whenever
     * this is.
     */
    public ScheduledFuture<?> pendingShutdown;
    /** Why the subchannel was shut down, or null while it runs. */
    public ErrorStatus shutdownReason;

    public SubchannelManager(Executor executor, Exceptions2 logger, ResolverHolder holder, SocketRegistry registry) {
        this.executor = executor;
        this.logger = logger;
        this.owner = new Owner(holder);
        this.registry = registry;
    }

    /** A status as logs show it: the code, then the description and the cause when there are any. */
    public static String formatStatus(ErrorStatus status) {
        // A status with code value 2, description "down" and no cause is written "2(down)". Null
        // parts are left out rather than printed as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(status.code.value);
        if (status.description != null) {
            builder.append("(").append(status.description).append(")");
        }
        if (status.cause != null) {
            builder.append("[").append(status.cause).append("]");
        }
        return builder.toString();
    }

    public void updateTransportInUse(ClientTransport transport, boolean inUse) {
        // Only passes the transport and the flag on to inUseState, unchanged.
        this.inUseState.onChanged(transport, inUse);
    }

    /** The transport takes no new calls: it stops being the active one. */
    public void transportShutdown(ClientTransport transport, ErrorStatus status) {
        // Only the active slot is cleared here, and status is not read. The transport stays in
        // transports until transportTerminated removes it.
        if (this.activeTransport == transport) {
            this.activeTransport = null;
        }
    }

    public void transportTerminated(ClientTransport transport) {
        // The removal comes first so that the emptiness check below no longer counts this
        // transport.
        this.transports.remove(transport);
        // Clearing the slot here as well means activeTransport never points at a terminated
        // transport, even if transportShutdown was not called for it.
        if (this.activeTransport == transport) {
            this.activeTransport = null;
        }
        // The log line appears only after shutdown, once the last transport is gone; before
        // shutdown, an empty set logs nothing.
        if (this.shutdownReason != null && this.transports.isEmpty()) {
            this.logger.log(Exceptions2.INFO, "Terminated");
        }
    }

    /** Shuts the subchannel down with reason: its transports take no new calls. Later calls do nothing. */
    public void shutdown(ErrorStatus reason) {
        // shutdownReason also serves as the shut-down flag, so a second call keeps the first
        // reason and returns.
        if (this.shutdownReason != null) {
            return;
        }
        this.shutdownReason = reason;
        // The active transport is taken and its field cleared before any shutdown call, so nothing
        // sees it as active while it shuts down.
        ClientTransport active = this.activeTransport;
        this.activeTransport = null;
        if (this.pendingShutdown != null) {
            // cancel(false) does not interrupt a task that is already running. The leftover is
            // then shut down here with the same reason.
            this.pendingShutdown.cancel(false);
            this.pendingShutdown = null;
            this.transportToShutdown.shutdown(reason);
            this.transportToShutdown = null;
        }
        if (active != null) {
            active.shutdown(reason);
        }
    }

    /** The owner's handle on the subchannel: holder is the channel's subchannel it belongs to. */
    public static final class Owner {
        public final ResolverHolder holder;

        public Owner(ResolverHolder holder) {
            this.holder = holder;
        }
    }

    /** The live transports of a channel, by the id of their log id. */
    public static final class SocketRegistry {
        /**
         * A ConcurrentHashMap, so entries can be read and written from threads other than
         * executor; it rejects null keys and values.
         */
        public final Map<Long, Object> subchannels = new ConcurrentHashMap<>();
    }
}
