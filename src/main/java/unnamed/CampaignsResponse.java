/*
 * Wraps the campaign list; getMessagesList returns the same list that was passed to the
 * constructor, not a copy.
 */
package unnamed;

import java.util.List;

/** The campaigns the in-app messaging backend answered with. */
public final class CampaignsResponse {
    private final List<CampaignContent> messages;

    public CampaignsResponse(List<CampaignContent> messages) {
        this.messages = messages;
    }

    public List<CampaignContent> getMessagesList() {
        return this.messages;
    }
}
