/*
 * Holds the bandwidth meter that network type changes are handed to.
 */
package unnamed;

/** Passes network type changes on to the bandwidth meter. */
public final class NetworkTypeListener {
    public final BandwidthMeterImpl meter;

    public NetworkTypeListener(BandwidthMeterImpl meter) {
        this.meter = meter;
    }
}
