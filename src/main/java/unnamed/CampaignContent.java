/*
 * A value holder whose two fields are set once, in the constructor; the getter returns the very
 * list it was given, unchecked and not copied, so a null list stays null.
 */
package unnamed;

import java.util.List;

/** One campaign of the fetched campaigns: when its message is shown, and whether it is a test campaign. */
public final class CampaignContent {
    private final List<TriggeringCondition> triggeringConditions;
    private final boolean testCampaign;

    public CampaignContent(List<TriggeringCondition> triggeringConditions, boolean testCampaign) {
        this.triggeringConditions = triggeringConditions;
        this.testCampaign = testCampaign;
    }

    public List<TriggeringCondition> getTriggeringConditions() {
        return this.triggeringConditions;
    }

    public boolean isTestCampaign() {
        return this.testCampaign;
    }
}
