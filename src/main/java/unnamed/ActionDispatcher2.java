package unnamed;

/**
 * Only the resize params are kept. Kind 1 forwards them to a ResizeCallback, and kind 0 fills in a
 * missing format size.
 */
public final class ActionDispatcher2 implements Consumer {
    public final int kind;
    public final ResizeParams data;

    public ActionDispatcher2(ResizeParams resizeParams) {
        this.kind = 1;
        this.data = resizeParams;
    }

    public ActionDispatcher2(StatsConfig statsConfig, ResizeParams resizeParams) {
        this.kind = 0;
        this.data = resizeParams;
    }

    @Override // unnamed.Consumer
    public final void accept(Object obj) {
        ResizeParams resizeParams = this.data;
        switch (this.kind) {
            case 0:
                MediaMetricsSession mediaMetricsSession = (MediaMetricsSession) ((MetadataHolder) obj);
                TaggedItem taggedItem = mediaMetricsSession.payload;
                if (taggedItem != null) {
                    Owner owner = (Owner) taggedItem.item;
                    // A height of -1 marks an unset size. The payload is rebuilt with the width
                    // and height from resizeParams, keeping its tag and label.
                    if (owner.height == -1) {
                        FormatBuilder formatBuilderA = owner.toBuilder();
                        formatBuilderA.width = resizeParams.width;
                        formatBuilderA.height = resizeParams.height;
                        Owner owner2 = new Owner(formatBuilderA);
                        // Only the payload reference is replaced. A format that already has a
                        // height stays untouched.
                        mediaMetricsSession.payload = new TaggedItem(owner2, taggedItem.tag, (String) taggedItem.label, 8);
                    }
                }
                int width = resizeParams.width;
                break;
            default:
                ((ResizeCallback) obj).onResize(resizeParams);
                break;
        }
    }
}
