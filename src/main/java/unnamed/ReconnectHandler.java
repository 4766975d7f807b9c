/*
 * Keeps one subchannel per address and tries them in index order. requestConnection creates the
 * current address's subchannel on first use and starts it. While that subchannel stays connecting,
 * one delayed try of the next address is armed, and a failed address is skipped by advancing the
 * index. retry rewinds to the first address. States reach the helper only through
 * updateBalancingState, and updateReadyState is how a READY subchannel starts taking every call.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A balancer that tries the addresses one after another until one connects, then sends every
 * call to it. While an address is still connecting, the next one is tried after a short delay
 * (scheduledTask, TaskDispatcher kind 27). SubchannelStateHandler tells it the subchannels' states.
 */
public final class ReconnectHandler {
    /** How long an address may stay connecting before the next one is tried as well. */
    public static final long CONNECTION_DELAY_MS = 250L;

    /**
     * Creates the subchannels, supplies the scheduler for delayed tries, and receives each
     * reported state with its picker.
     */
    public final CalendarConverter helper;
    /** The subchannel of each address tried so far. */
    public final HashMap<SocketAddress, SubchannelData> subchannels = new HashMap<>();
    /** The address to try next. */
    public AddressIndex addressIndex = new AddressIndex(null);
    /** The state the subchannels are in together. */
    public ConnectivityState rawState = ConnectivityState.IDLE;
    /** The state last reported to the helper. */
    public ConnectivityState concludedState = ConnectivityState.IDLE;
    /** Failures since name resolution was last refreshed. */
    public int failureCount;
    /** True until the first pass over all addresses has failed. */
    public boolean firstPass = true;
    /** The pending try of the next address, or null. */
    public ScheduledFuture<?> scheduledTask;

    public ReconnectHandler(CalendarConverter helper) {
        this.helper = helper;
    }

    /** Tries the address at the index; its subchannel is created the first time. */
    public void requestConnection() {
        // Nothing can be tried without a valid index, or once shut down. The recursion in the
        // TRANSIENT_FAILURE branch ends here or when increment returns false.
        if (this.addressIndex == null || !this.addressIndex.isValid() || this.rawState == ConnectivityState.SHUTDOWN) {
            return;
        }
        SocketAddress address = this.addressIndex.getCurrentAddress();
        SubchannelData data = this.subchannels.get(address);
        // The first try of this address creates a subchannel for it alone, recorded as IDLE so the
        // switch below starts it.
        if (data == null) {
            NavItemMatcher subchannel = this.helper.createRequest(new RequestSpec(Collections.singletonList(address), null));
            data = new SubchannelData(subchannel, ConnectivityState.IDLE);
            this.subchannels.put(address, data);
        }
        switch (data.state) {
            case IDLE:
                data.updateState(ConnectivityState.CONNECTING);
                scheduleNextConnection();
                break;
            case CONNECTING:
                scheduleNextConnection();
                break;
            case TRANSIENT_FAILURE:
                // When increment reports a further address, that address is tried at once by
                // recursion, so one call can step past several failed addresses.
                if (this.addressIndex.increment()) {
                    requestConnection();
                }
                break;
            default:
                break;
        }
    }

    /** After a back-off: the addresses are tried again from the first. */
    public void retry() {
        if (this.addressIndex != null) {
            this.addressIndex.groupIndex = 0;
            this.addressIndex.entryIndex = 0;
        }
        requestConnection();
    }

    private void scheduleNextConnection() {
        // At most one delayed try is pending, so repeated CONNECTING calls do not stack timers.
        if (this.scheduledTask != null) {
            return;
        }
        this.scheduledTask = this.helper.getScheduledExecutorService()
                .schedule(new TaskDispatcher(27, this), CONNECTION_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    public void cancelScheduledTask() {
        if (this.scheduledTask != null) {
            // cancel(false) lets a try that is already running finish. The field is cleared so a
            // new try can be armed.
            this.scheduledTask.cancel(false);
            this.scheduledTask = null;
        }
    }

    /** Reports state with the picker for the calls; IDLE or CONNECTING again is not reported twice. */
    public void updateBalancingState(ConnectivityState state, Object picker) {
        // READY, TRANSIENT_FAILURE and SHUTDOWN are always passed on, even when the state is
        // unchanged, so a new picker still reaches the helper.
        if (state == this.concludedState && (state == ConnectivityState.IDLE || state == ConnectivityState.CONNECTING)) {
            return;
        }
        this.concludedState = state;
        this.helper.handleEvent(state, new EventDetails(picker));
    }

    /** Once data's subchannel is READY, every call goes to it. */
    public void updateReadyState(SubchannelData data) {
        // A subchannel that is not READY cannot take over the calls.
        if (data.state != ConnectivityState.READY) {
            return;
        }
        updateBalancingState(ConnectivityState.READY,
                new FixedResultPicker(new PickResult(data.subchannel, null, ErrorStatus.OK, false), 0));
    }
}
