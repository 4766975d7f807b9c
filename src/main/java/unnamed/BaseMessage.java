/*
 * Base for messages that carry campaign metadata and a message type. Both are fixed at
 * construction, and the no-argument constructor leaves both null.
 */
package unnamed;

/**
 * A message: a generated protocol message (its default instance describes the class), or an
 * in-app message, which carries its campaign metadata and its message type.
 */
public abstract class BaseMessage {
    public final TaggedHolder campaignMetadata;
    public final Object messageType;

    protected BaseMessage() {
        this(null, null);
    }

    public BaseMessage(TaggedHolder campaignMetadata, Object messageType) {
        this.campaignMetadata = campaignMetadata;
        this.messageType = messageType;
    }

    /** The action of the message's main button; none for messages without buttons. */
    public MessageAction getPrimaryAction() {
        // Subclasses with buttons override this, and callers must handle the null default.
        return null;
    }
}
