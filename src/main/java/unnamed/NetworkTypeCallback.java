/*
 * A telephony callback that turns each display-info change into a network type code and hands it
 * to holder.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Tells 5G NSA (10) from 4G (5) by the display info's override network type. */
public class NetworkTypeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

    public final ExecutorHolder holder;

    public NetworkTypeCallback(ExecutorHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        // NR_NSA and NR_ADVANCED both count as 5G NSA.
        boolean is5gNsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        // Every other override, such as none or LTE carrier aggregation, reports 5, while
        // NR_ADVANCED, for example, reports 10.
        holder.updateNetworkType(is5gNsa ? 10 : 5);
    }
}
