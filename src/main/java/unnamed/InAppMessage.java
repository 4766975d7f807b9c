/*
 * Abstract base that only forwards metadata and message type to BaseMessage; concrete message
 * kinds extend it.
 */
package unnamed;

/** An in-app message of a campaign: its campaign metadata and its message type (card, modal, ...). */
public abstract class InAppMessage extends BaseMessage {
    protected InAppMessage(TaggedHolder campaignMetadata, Object messageType) {
        super(campaignMetadata, messageType);
    }
}
