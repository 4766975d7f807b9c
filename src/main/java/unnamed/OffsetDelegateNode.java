/*
 * An output buffer that wraps a SegmentList and shifts its timeline by offsetUs. Incoming times
 * have the offset subtracted before delegation, and returned event times have it added. For
 * example, with offsetUs 1000, an inner event at 500 is reported at 1500, and getCues(1500) asks
 * the inner list for 500. Every query needs subtitle set, or getClass() throws.
 */
package unnamed;

import java.util.List;

public final class OffsetDelegateNode extends OutputBufferBase implements SegmentList {

    public long offsetUs;

    public Object owner;
    public SegmentList subtitle;
    public final int kind;

    public OffsetDelegateNode(RecyclePool recyclePool) {
        super(1);
        this.kind = 1;
        this.owner = recyclePool;
    }

    @Override
    public final int getEventTimeIndex(long time) {
        SegmentList segmentList = this.subtitle;
        segmentList.getClass();
        return segmentList.getEventTimeIndex(time - this.offsetUs);
    }

    @Override
    public final long getEventTime(int index) {
        SegmentList segmentList = this.subtitle;
        segmentList.getClass();
        return segmentList.getEventTime(index) + this.offsetUs;
    }

    @Override
    public final List getCues(long time) {
        SegmentList segmentList = this.subtitle;
        segmentList.getClass();
        return segmentList.getCues(time - this.offsetUs);
    }

    @Override
    public final int getEventTimeCount() {
        SegmentList segmentList = this.subtitle;
        segmentList.getClass();
        return segmentList.getEventTimeCount();
    }

    @Override
    public final void clear() {
        this.flags = 0;
        this.timeUs = 0L;
        this.skipped = false;
        this.subtitle = null;
    }

    /**
     * Kind 0, from the no-argument constructor, clears itself and rejoins the decoder reached
     * through the owner's payload. Kind 1 hands itself to its RecyclePool.
     */
    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                CaptionDecoder decoder = (CaptionDecoder) ((CctTransportDispatcher) this.owner).payload;
                clear();
                decoder.availableOutputBuffers.add(this);
                break;
            default:
                ((RecyclePool) this.owner).recycle(this);
                break;
        }
    }

    public OffsetDelegateNode() {
        super(1);
        this.kind = 0;
    }
}
