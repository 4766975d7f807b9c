/*
 * Applies connectivity events for one subchannel to a ReconnectHandler balancer that tries
 * addresses in order and keeps one connection. Each event is matched to the balancer's subchannel
 * map by the subchannel's first address, then handled by ordinal: one branch keeps this subchannel
 * and shuts down all others, one moves on to the next address and reports failure once every
 * address is tried, and one rewinds the address index. The handler reads and writes the balancer's
 * rawState, failureCount, firstPass, address index and map directly.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Iterator;
import java.util.List;

public final class SubchannelStateHandler implements SubchannelStateListener {
    public final ReconnectHandler balancer;
    public final NavItemMatcher subchannel;

    public SubchannelStateHandler(ReconnectHandler reconnectHandler, NavItemMatcher navItemMatcher) {
        this.balancer = reconnectHandler;
        this.subchannel = navItemMatcher;
    }

    @Override // unnamed.SubchannelStateListener
    public final void handleSubchannelState(ConnectivityStateInfo stateInfo) {
        CalendarConverter calendarConverter = this.balancer.helper;
        ConnectivityState connectivityState = stateInfo.state;
        // The map is keyed by each subchannel's first address; the winner is put back under the
        // same key further down.
        SubchannelData subchannelData = (SubchannelData) this.balancer.subchannels.get((SocketAddress) this.subchannel.getAddresses().addresses.get(0));
        // Events are dropped when the map has no entry for the address, when that entry now holds
        // a different subchannel, or when the state is SHUTDOWN.
        if (subchannelData == null || subchannelData.subchannel != this.subchannel || connectivityState == ConnectivityState.SHUTDOWN) {
            return;
        }
        ConnectivityState connectivityState2 = ConnectivityState.IDLE;
        if (connectivityState == connectivityState2) {
            calendarConverter.reset();
        }
        subchannelData.updateState(connectivityState);
        // While the balancer shows TRANSIENT_FAILURE, CONNECTING events are ignored so the failure
        // picker stays, and IDLE asks for a new connection instead of running the idle branch
        // below.
        if (this.balancer.rawState == ConnectivityState.TRANSIENT_FAILURE || this.balancer.concludedState == ConnectivityState.TRANSIENT_FAILURE) {
            ConnectivityState connectivityState3 = ConnectivityState.CONNECTING;
            if (connectivityState == connectivityState3) {
                return;
            }
            if (connectivityState == connectivityState2) {
                this.balancer.requestConnection();
                return;
            }
        }
        int ordinal = connectivityState.ordinal();
        // Ordinal 0 publishes CONNECTING through a fixed no-result picker.
        if (ordinal == 0) {
            this.balancer.rawState = ConnectivityState.CONNECTING;
            this.balancer.updateBalancingState(ConnectivityState.CONNECTING, new FixedResultPicker(PickResult.NO_RESULT, 0));
            return;
        }
        // Ordinal 1 makes this the only subchannel: it cancels the scheduled task, shuts down
        // every other subchannel, clears the map after the loop, reinserts this entry, moves the
        // index to its address and publishes READY.
        if (ordinal == 1) {
            ReconnectHandler reconnectHandler = this.balancer;
            reconnectHandler.cancelScheduledTask();
            Iterator it = this.balancer.subchannels.values().iterator();
            while (it.hasNext()) {
                SubchannelData subchannelData2 = (SubchannelData) it.next();
                if (!subchannelData2.subchannel.equals(subchannelData.subchannel)) {
                    subchannelData2.subchannel.shutdown();
                }
            }
            this.balancer.subchannels.clear();
            ConnectivityState connectivityState4 = ConnectivityState.READY;
            subchannelData.updateState(connectivityState4);
            this.balancer.subchannels.put((SocketAddress) subchannelData.subchannel.getAddresses().addresses.get(0), subchannelData);
            this.balancer.addressIndex.seekTo((SocketAddress) this.subchannel.getAddresses().addresses.get(0));
            this.balancer.rawState = connectivityState4;
            ReconnectHandler reconnectHandler2 = this.balancer;
            reconnectHandler2.updateReadyState(subchannelData);
            return;
        }
        if (ordinal == 2) {
            // Ordinal 2: if this subchannel sits at the current index position and the index can
            // advance, the next address is tried at once.
            if (this.balancer.addressIndex.isValid() && ((SubchannelData) this.balancer.subchannels.get(this.balancer.addressIndex.getCurrentAddress())).subchannel == this.subchannel && this.balancer.addressIndex.increment()) {
                this.balancer.cancelScheduledTask();
                this.balancer.requestConnection();
            }
            AddressIndex addressIndex2 = this.balancer.addressIndex;
            // A null or still-valid index means addresses remain, so failure is not reported yet.
            if (addressIndex2 == null || addressIndex2.isValid()) {
                return;
            }
            List list4 = this.balancer.addressIndex.groups;
            // Failure is reported only once the map has at least one entry per group and every
            // entry has attempted a connection.
            if (this.balancer.subchannels.size() < (list4 != null ? list4.size() : 0)) {
                return;
            }
            Iterator it2 = this.balancer.subchannels.values().iterator();
            while (it2.hasNext()) {
                if (!((SubchannelData) it2.next()).connectionAttempted) {
                    return;
                }
            }
            // Every subchannel has been tried without success.
            this.balancer.rawState = ConnectivityState.TRANSIENT_FAILURE;
            this.balancer.updateBalancingState(ConnectivityState.TRANSIENT_FAILURE, new FixedResultPicker(PickResult.withError(stateInfo.status), 0));
            ReconnectHandler reconnectHandler3 = this.balancer;
            // failureCount counts full failed passes. Example: with 3 groups and firstPass false,
            // counts 1 and 2 return here and the third resets the count and the helper; on the
            // first pass, or when groups is null, the reset happens every time.
            int i4 = reconnectHandler3.failureCount + 1;
            reconnectHandler3.failureCount = i4;
            List list5 = reconnectHandler3.addressIndex.groups;
            if (i4 < (list5 != null ? list5.size() : 0) && !this.balancer.firstPass) {
                return;
            }
            this.balancer.firstPass = false;
            this.balancer.failureCount = 0;
            calendarConverter.reset();
            return;
        }
        if (ordinal == 3) {
            // Ordinal 3 rewinds the index to the first entry of the first group and publishes
            // IDLE, passing the balancer as both picker arguments.
            AddressIndex addressIndex3 = this.balancer.addressIndex;
            addressIndex3.groupIndex = 0;
            addressIndex3.entryIndex = 0;
            this.balancer.rawState = connectivityState2;
            ReconnectHandler reconnectHandler4 = this.balancer;
            reconnectHandler4.updateBalancingState(connectivityState2, new RequestConnectionPicker(reconnectHandler4, reconnectHandler4));
            return;
        }
        // Any other ordinal is passed to ErrorReporter.
        ErrorReporter.report(connectivityState, "Unsupported state:");
    }
}
