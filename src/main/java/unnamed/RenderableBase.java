/*
 * Abstract renderable that owns an Extent buffer and declares bind, update, attach, measure, draw
 * and cache hooks for ViewItem items.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;

public abstract class RenderableBase implements FrameListener {

  public final Extent renderBuffer = new Extent();

  public abstract void bindItem(DataContext context, ViewItem index);
  public abstract void updateItem(RangeAccumulator frame, ViewItem index);
  public abstract void attachItem(StyledElement parent, RectBounds bounds, ViewItem initial);
  public abstract Object measureItem(com.patrykandpatrick.vico.core.common.data.MutableExtraStore index, float viewportSize, Continuation ctx);
  public abstract void drawItem(ViewItem index, RangeSource canvas, com.patrykandpatrick.vico.core.common.data.MutableExtraStore x);
  public abstract LinkedHashMap getCache();

  @Override
  public void onEvent(DrawContext context, Extent point, RectBounds range, Object item) {
    // Both listener callbacks only cast their item argument to ViewItem, so any other type fails
    // with ClassCastException. Subclasses can override onEvent but not onUpdate.
    ViewItem viewItem = (ViewItem) item;
  }

  @Override
  public final void onUpdate(StyledElement context, Extent point, float delta, ItemGroup frame) {
    ViewItem viewItem = (ViewItem) (Object) frame;
  }
}
