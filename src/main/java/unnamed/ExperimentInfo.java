/*
 * An immutable value the A/B client receives; every field is set once in the constructor.
 */
package unnamed;

import java.util.Date;

/** An experiment as it is handed to the A/B testing client to be made active. */
public final class ExperimentInfo {
    public final String experimentId;
    public final String variantId;
    public final String triggerEventName;
    /**
     * The Date object is kept as given, not copied, so a caller that later changes it also changes
     * this experiment's start.
     */
    public final Date startTime;
    public final long timeToLiveMs;
    public final String payload;

    public ExperimentInfo(String experimentId, String variantId, String triggerEventName, Date startTime, long timeToLiveMs, String payload) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEventName = triggerEventName;
        this.startTime = startTime;
        this.timeToLiveMs = timeToLiveMs;
        this.payload = payload;
    }
}
