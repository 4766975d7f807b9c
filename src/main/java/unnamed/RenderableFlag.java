/*
 * Maps a layer pass's per-item calls onto base-class methods: draw binds the item,
 * updateDimensions attaches it, updateRanges updates it, and markers returns the cache. Only
 * measureInsets is left to subclasses.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A chart layer as a layer pass sees it: its insets buffer, and measuring, drawing, dimension and
 * range updates for one model item.
 */
public abstract class RenderableFlag extends RenderableBase {

    /**
     * Created with the layer and never replaced.
     */
    public final Extent insets = new Extent();

    public abstract void measureInsets(DataContext context, Extent insets, Object horizontalDimensions, ViewItem item);

    public void draw(DataContext context, ViewItem item) {
        bindItem(context, item);
    }

    public LinkedHashMap markers() {
        return getCache();
    }

    public void updateDimensions(StyledElement element, RectBounds bounds, ViewItem item) {
        attachItem(element, bounds, item);
    }

    public void updateRanges(ViewItem item, RangeAccumulator ranges, com.patrykandpatrick.vico.core.common.data.MutableExtraStore binding) {
        updateItem(ranges, item);
    }
}
