/*
 * The two methods read no field except lastReportedBitrateEstimate. The sampling fields are plain
 * public state with no locking.
 */
package unnamed;

import android.content.Context;

/**
 * Estimates the network bandwidth from the bytes transferred: the current network type and country
 * (which set the first estimate), the sample being collected and the recent samples. A new network
 * type starts the estimate over.
 */
public final class BandwidthMeterImpl {
    /** The first estimate when nothing else is known, in bits per second. */
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1000000L;

    public final Context context;
    public final Object clock;
    public final boolean resetOnNetworkTypeChange;
    public final SampleWindow sampleWindow = new SampleWindow();
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalBytesTransferred;
    public long totalElapsedTimeMs;
    /**
     * Starts at Long.MIN_VALUE, so the first call is kept unless it reports Long.MIN_VALUE itself.
     */
    public long lastReportedBitrateEstimate = Long.MIN_VALUE;

    public BandwidthMeterImpl(Context context, Object clock, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.clock = clock;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
    }

    /** The first estimate for a network type. */
    public final long getInitialBitrateEstimate(int networkType) {
        // Returns 1,000,000 for every network type; the argument is not read.
        return DEFAULT_INITIAL_BITRATE_ESTIMATE;
    }

    /** Keeps a new estimate unless nothing changed (no time, no bytes and the same estimate). */
    public final void maybeNotifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        // Skips only when all three match. Example: with 500000 last kept, (0, 0, 500000) returns
        // early, while (0, 0, 600000) or (10, 0, 500000) stores the estimate.
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == this.lastReportedBitrateEstimate) {
            return;
        }
        this.lastReportedBitrateEstimate = bitrateEstimate;
    }
}
