/*
 * An immutable card message: a title, body, campaign id, optional image and footer, and up to two
 * optional actions, tagged as MessageType.CARD through the base class. Equality and hashing use
 * only these card fields. equals rejects early on a hash mismatch, then compares the nullable
 * fields null-safely and the title, body and campaign id directly. Those three must therefore be
 * non-null on any instance that is compared or hashed.
 */
package unnamed;



public final class CardMessage extends BaseMessage {
    public final MessageContent image;
    public final MessageContent title;
    public final MessageAction primaryAction;
    public final MessageAction secondaryAction;
    public final String campaignId;
    public final MessageText body;
    public final MessageText footer;

    /**
     * The argument order differs from the field order: title comes before image.
     */
    public CardMessage(TaggedHolder taggedHolder, MessageContent title, MessageContent image, MessageAction primaryAction, MessageAction secondaryAction, String campaignId, MessageText body, MessageText footer) {
        super(taggedHolder, MessageType.CARD);
        this.title = title;
        this.image = image;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.campaignId = campaignId;
        this.body = body;
        this.footer = footer;
    }

    @Override
    public MessageAction getPrimaryAction() {
        return this.primaryAction;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CardMessage)) {
            return false;
        }
        CardMessage cardMessage = (CardMessage) obj;
        MessageAction otherSecondary = cardMessage.secondaryAction;
        MessageAction otherPrimary = cardMessage.primaryAction;
        MessageText otherFooter = cardMessage.footer;
        MessageContent otherImage = cardMessage.image;
        // Equal objects must have equal hashes, so differing hashes prove inequality and skip the
        // field-by-field checks; equal hashes still fall through to the full comparison.
        if (hashCode() != cardMessage.hashCode()) {
            return false;
        }
        MessageContent image = this.image;
        if (image == null && otherImage != null) {
            return false;
        }
        if (image != null && !image.equals(otherImage)) {
            return false;
        }
        MessageText footer = this.footer;
        if (footer == null && otherFooter != null) {
            return false;
        }
        if (footer != null && !footer.equals(otherFooter)) {
            return false;
        }
        MessageAction primary = this.primaryAction;
        if (primary == null && otherPrimary != null) {
            return false;
        }
        if (primary != null && !primary.equals(otherPrimary)) {
            return false;
        }
        MessageAction secondary = this.secondaryAction;
        if (secondary == null && otherSecondary != null) {
            return false;
        }
        if (secondary != null && !secondary.equals(otherSecondary)) {
            return false;
        }
        if (!this.title.equals(cardMessage.title)) {
            return false;
        }
        if (!this.body.equals(cardMessage.body)) {
            return false;
        }
        return this.campaignId.equals(cardMessage.campaignId);
    }

    public int hashCode() {
        MessageContent image = this.image;
        int i = 0;
        int hashCode = image != null ? image.hashCode() : 0;
        MessageText footer = this.footer;
        int hashCode2 = footer != null ? footer.hashCode() : 0;
        MessageAction primary = this.primaryAction;
        // Actions are hashed through their value field while equals compares whole actions, so the
        // two stay consistent only if equal actions have equal value hashes; a missing action
        // contributes 0.
        int hashCode3 = primary != null ? primary.value.hashCode() : 0;
        MessageAction secondary = this.secondaryAction;
        if (secondary != null) {
            i = secondary.value.hashCode();
        }
        // Summing makes the result independent of field order; body, campaignId and title are
        // dereferenced without checks, so a null in any of them throws NullPointerException here
        // and in equals.
        return this.body.hashCode() + this.campaignId.hashCode() + this.title.hashCode() + hashCode + hashCode2 + hashCode3 + i;
    }
}
