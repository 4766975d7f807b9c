/*
 * Delivers one VideoSize to the object that accept receives, branching on kind: either a
 * Player.Listener gets onVideoSizeChanged, or the item in a metrics session's payload gets the
 * size.
 */
package unnamed;

import java.util.function.Consumer;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

/**
 * Only the video size is kept. Kind 1 forwards it to a player listener, and kind 0 fills in a
 * missing format size.
 */
public final class ActionDispatcher2 implements Consumer {
    /**
     * Any value other than 0 takes the listener branch.
     */
    public final int kind;
    public final VideoSize data;

    public ActionDispatcher2(VideoSize resizeParams) {
        this.kind = 1;
        this.data = resizeParams;
    }

    public ActionDispatcher2(StatsConfig statsConfig, VideoSize resizeParams) {
        this.kind = 0;
        this.data = resizeParams;
    }

    @Override // unnamed.Consumer
    public final void accept(Object obj) {
        VideoSize resizeParams = this.data;
        switch (this.kind) {
            case 0:
                MediaMetricsSession mediaMetricsSession = (MediaMetricsSession) ((MetadataHolder) obj);
                TaggedItem taggedItem = mediaMetricsSession.payload;
                // A session with no payload is left unchanged.
                if (taggedItem != null) {
                    Owner owner = (Owner) taggedItem.item;
                    // Only height is tested, and at -1 both dimensions are copied. For example, an
                    // owner with height -1 and a 1280x720 video size becomes 1280x720.
                    if (owner.height == -1) {
                        FormatBuilder formatBuilderA = owner.toBuilder();
                        formatBuilderA.width = resizeParams.width;
                        formatBuilderA.height = resizeParams.height;
                        Owner owner2 = new Owner(formatBuilderA);
                        // The payload is replaced by a new TaggedItem that keeps the old tag and
                        // label.
                        mediaMetricsSession.payload = new TaggedItem(owner2, taggedItem.tag, (String) taggedItem.label, 8);
                    }
                }
                int width = resizeParams.width;
                break;
            default:
                ((Player.Listener) obj).onVideoSizeChanged(resizeParams);
                break;
        }
    }
}
