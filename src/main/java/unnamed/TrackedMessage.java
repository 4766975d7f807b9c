/*
 * An immutable pair of campaign id and name set in the constructor; neither is checked for null.
 */
package unnamed;

/** An in-app message whose impressions and clicks are reported, by its campaign. */
public final class TrackedMessage {
    public final String campaignId;
    public final String campaignName;

    public TrackedMessage(String campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }
}
