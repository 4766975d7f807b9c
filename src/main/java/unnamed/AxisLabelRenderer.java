/*
 * Measures, lays out and draws an axis whose tick values run along the vertical extent of
 * `bounds`, together with its grid lines, axis line, tick marks, labels and optional rotated
 * title. `measureAndLayout` (reached through `handleDraw`) works out the axis thickness from the
 * widest tick label, the label offset, the tick length and the title, and stores the rounded
 * widest label in `maxLabelWidth`. `layoutLabel` measures labels at the range's min, middle and
 * max, caches that width in `cachedTextWidth`, and clamps `contentSize` to the overhang the label
 * alignment needs. `drawTickMarks` and `drawLabels` pass the cached width as spacing to the
 * `TickScale`, measuring on the spot if layout has not run, and map each tick value to a y
 * coordinate inside `bounds`.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Iterator;
import java.util.Map;

public final class AxisLabelRenderer extends AxisRenderer {
   /**
    * Supplies the `TickScale` and the `inverted` flag; when inverted, the axis line and the
    * computed border extend by one label height at both ends, and the tick offset flips at the
    * range maximum.
    */
   public final AxisContext axisContext;
   public final LabelPosition labelPosition;
   public final Alignment alignment;
   /**
    * Null until `measureAndLayout` measures the labels; `drawLabels` then uses it as the text
    * width limit.
    */
   public Float maxLabelWidth;
   /**
    * Set only by `layoutLabel`; read as tick spacing by both draw methods and `measureAndLayout`.
    */
   public Float cachedTextWidth;
   /**
    * `measureAndLayout` handles only `HorizontalKey` and `VerticalKey`; any other side throws
    * there.
    */
   public final ChartKey side;

   @Override
   public final void handleDraw(StyledElement element, Extent contentSize, float frameWidth, ItemGroup data) {
      measureAndLayout(element, contentSize, frameWidth, data);
   }

   @Override
   public final SideKey getSide() {
      return this.side;
   }

   /**
    * True for a horizontal side with outside labels or a vertical side with inside labels; it
    * selects the `Start` text anchor and subtracts the label width in the culling check of
    * `drawLabels`.
    */
   public final boolean isLabelOutside() {
      return (this.side.equals(HorizontalKey.INSTANCE) && this.labelPosition == LabelPosition.Outside) || (this.side.equals(VerticalKey.INSTANCE) && this.labelPosition == LabelPosition.Inside);
   }

   // Half of the given height, negated for the maximum value of an inverted axis.
   public final float getTickOffset(DataContext data, float height, double value) {
      // Exact double comparison against the range max. For example, with a height of 20 this
      // returns 10, but -10 for the maximum value of an inverted axis.
      if (value == data.element.mode.rangeFor(this.side).max && this.axisContext.inverted) {
         return -(height / 2.0F);
      }
      return height / 2.0F;
   }

   @Override
   public final void drawTickMarks(DataContext data, Map rangeContext) {
      RectF plotArea = data.plotBounds;
      RangeSource rangeSource = data.element.mode;
      ChartKey side = this.side;
      RangeBin range = rangeSource.rangeFor(side);
      Float tickSpacing = this.cachedTextWidth;
      // Uses the width cached by `layoutLabel`, otherwise measures the min, mid and max labels
      // now.
      float spacing = tickSpacing != null ? tickSpacing.floatValue() : this.measureMaxLabelWidth(data);

      RectF contentBounds = this.bounds;
      contentBounds.height();
      // The full content height is the length available to the scale when it chooses tick values.
      float tickLength = contentBounds.height();

      AxisContext axisContext = this.axisContext;
      Iterator iterator = ((TickScale) axisContext.scale).tickValues(data, tickLength, spacing, side).iterator();
      while (iterator.hasNext()) {
         double value = ((Number) iterator.next()).doubleValue();
         // Linear map from the value to y, measured up from the bottom: with bottom 500, height
         // 400, min 0, a span of 100 and value 25, y = 500 - 400 * 0.25 = 400.
         float y = contentBounds.bottom - contentBounds.height() * (float) ((value - range.min) / range.span());
         float labelY = getTickOffset(data, this.getTickHeight(data), value) + y;
         MarkRenderer gridLine = this.gridLine;
         if (gridLine != null) {
            // A grid line is drawn only if a band one tick height tall, centred on it and spanning
            // the plot width, passes `isVisible`.
            boolean isVisibleResult = this.isVisible(plotArea.left, labelY - this.getTickHeight(data) / 2.0F, plotArea.right, this.getTickHeight(data) / 2.0F + labelY);
            if (isVisibleResult) {
               MarkRenderer.drawMark(gridLine, data, plotArea.left, plotArea.right, labelY);
            }
         }
      }

      // Both the axis line and `computeBounds` extend by the same amount, so the drawn line and
      // the reported border stay aligned.
      float tickExtent = axisContext.inverted ? getLabelHeight(data) : 0.0F;
      MarkRenderer axisLine = this.axisLine;
      if (axisLine != null) {
         // The line sits at the centre of the tick strip, on the right edge of the bounds when
         // `matchesVisibility` holds and on the left edge otherwise.
         float lineX = ViewUtils2.matchesVisibility(side, data) ? contentBounds.right - getTickLength(data) / 2.0F : contentBounds.left + getTickLength(data) / 2.0F;
         axisLine.drawLine(data, lineX, contentBounds.top - tickExtent, contentBounds.bottom + tickExtent, 1.0F);
      }
   }

   @Override
   public final void computeBounds(DataContext context, BoundsResult result) {
      result.getClass();
      // The border is the tick strip, one tick length wide on the side chosen by
      // `matchesVisibility`, grown vertically by a label height on an inverted axis.
      float extend = axisContext.inverted ? getLabelHeight(context) : 0.0F;
      RectF borderRect = result.rect;
      RectF contentBounds = this.bounds;
      float borderLeft = ViewUtils2.matchesVisibility(side, context) ? contentBounds.right - getTickLength(context) : contentBounds.left;
      float borderTop = contentBounds.top - extend;
      float borderRight;
      if (ViewUtils2.matchesVisibility(side, context)) {
         borderRight = contentBounds.right;
      } else {
         borderRight = getTickLength(context) + contentBounds.left;
      }
      borderRect.set(borderLeft, borderTop, borderRight, contentBounds.bottom + extend);
   }

   @Override
   public final void layoutLabel(DrawContext drawCtx, Extent contentSize, RectBounds bounds, Object auxData) {
      ItemGroup group = (ItemGroup) auxData;
      contentSize.getClass();
      bounds.getClass();
      group.getClass();
      float labelSize = this.measureMaxLabelWidth(drawCtx);
      // Cached here so that later draws and measurement use the same spacing for tick values.
      this.cachedTextWidth = labelSize;
      // Vertical room needed at a tick: the larger of the tick length and the label height.
      float neededHeight = Math.max(this.getTickLength(drawCtx), this.getLabelHeight(drawCtx));
      AxisContext axisContext = this.axisContext;
      boolean inverted = axisContext.inverted;
      Alignment alignment = this.alignment;
      alignment.getClass();
      TickScale scale = (TickScale) axisContext.scale;
      StyledElement element = (StyledElement) drawCtx;
      float minHeight;
      // Lower bound by alignment. With labelSize 30, neededHeight 10 and no inversion: Top gives
      // -5 + 30 = 25, Center gives (30 - 10) / 2 = 10, and any other alignment gives 0, or 10 when
      // inverted. A disabled scale needs 0.
      if (scale.isEnabled(element)) {
         if (alignment == Alignment.Top) {
            minHeight = (inverted ? neededHeight : -neededHeight) / 2.0F + labelSize;
         } else if (alignment == Alignment.Center) {
            minHeight = (Math.max(labelSize, neededHeight) + (inverted ? neededHeight : -neededHeight)) / 2.0F;
         } else if (inverted) {
            minHeight = neededHeight;
         } else {
            minHeight = 0.0F;
         }
      } else {
         minHeight = 0.0F;
      }

      // Upper bound with the same numbers: Top gives 10, Center gives (30 + 10) / 2 = 20, any
      // other alignment gives 5 + 30 = 35, and a disabled scale gives 0.
      float maxHeight = neededHeight;
      if (!scale.isEnabled(element)) {
         maxHeight = 0.0F;
      } else if (alignment != Alignment.Top) {
         if (alignment == Alignment.Center) {
            maxHeight = (Math.max(labelSize, neededHeight) + neededHeight) / 2.0F;
         } else {
            maxHeight = neededHeight / 2.0F + labelSize;
         }
      }

      Extent.clampInto(contentSize, minHeight, maxHeight, 5);
   }

   @Override
   public final void prepareLayout(StyledElement element, RectBounds bounds) {
      // Does no layout work beyond the null check on `bounds`.
      bounds.getClass();
   }

   @Override
   public final void drawLabels(DataContext dataContext, Map rangeContext) {
      StyledElement element = dataContext.element;
      RectF bounds = this.bounds;
      float height = bounds.height();
      Float cached = this.cachedTextWidth;
      float labelWidth = cached != null ? cached.floatValue() : measureMaxLabelWidth(dataContext);
      ChartKey side = this.side;
      // The same height and spacing as in `drawTickMarks`, so labels and grid lines fall on the
      // same values.
      Iterable tickValues = ((TickScale) axisContext.scale).tickValues(dataContext, height, labelWidth, side);
      // Check orientation
      boolean co = ViewUtils2.matchesVisibility(side, dataContext);
      // Get X-distance from plot edge to axis label area
      float labelsStartX = co ? bounds.right : bounds.left;

      LabelPosition labelPosition = this.labelPosition;
      // Moves the start back from the right edge by the tick length, plus the label offset for
      // outside labels; on the left edge only inside labels move, by the offset. A label position
      // other than `Outside` or `Inside` throws.
      if (co && labelPosition == LabelPosition.Outside) {
         labelsStartX -= getTickLength(dataContext);
         labelsStartX -= getLabelOffset(dataContext);
      } else if (co && labelPosition == LabelPosition.Inside) {
         labelsStartX -= getTickLength(dataContext);
      } else if (labelPosition != LabelPosition.Outside) {
         if (labelPosition != LabelPosition.Inside) {
            SwitchedDispatcher.throwIllegalStateMessage("Unexpected combination of axis position and label position");
            return;
         }
         labelsStartX -= getLabelOffset(dataContext);
      }
      float labelSpaceInX = getTickLength(dataContext) + labelsStartX;
      // The tick mark runs from `labelsStartX` across the tick length and the label offset to this
      // x.
      float labelX2 = getLabelOffset(dataContext) + labelSpaceInX;
      // Text starts either at the label area edge or past the tick and its offset
      float textX;
      // The text starts at the near end of the tick mark when `isLabelOutside()` equals
      // `element.enabled`, otherwise past the tick and its offset.
      if (isLabelOutside() == element.enabled) {
         textX = labelsStartX;
      } else {
         textX = labelX2;
      }

      RangeBin range = element.mode.rangeFor(side);
      Iterator iter = tickValues.iterator();
      while (iter.hasNext()) {
         double value = ((Number) iter.next()).doubleValue();
         // The same linear map as for grid lines, but offset by half the label height instead of
         // half the tick height.
         float y = bounds.bottom - bounds.height() * (float) ((value - range.min) / range.span()) + getTickOffset(dataContext, getLabelHeight(dataContext), value);
         MarkRenderer tickMark = this.tickMark;
         if (tickMark != null) {
            MarkRenderer.drawMark(tickMark, dataContext, labelsStartX, labelX2, y);
         }

         String label = ViewUtils2.formatLabel(formatter, dataContext, value, side);

         // Vertical shift of the label relative to its tick
         Alignment alignment = this.alignment;
         float offsetYWRTTick;
         // Ordinals 0, 1 and 2 shift the label by minus half, zero or plus half the label height;
         // a label height of 12 gives -6, 0 or 6. Any other ordinal throws.
         switch (alignment.ordinal()) {
            case 0:
               offsetYWRTTick = -(getLabelHeight(dataContext) / 2.0F);
               break;
            case 1:
               offsetYWRTTick = 0.0F;
               break;
            case 2:
               offsetYWRTTick = getLabelHeight(dataContext) / 2.0F;
               break;
            default:
               SwitchedDispatcher.throwUnsupported();
               return;
         }

         TextRenderer labelRenderer = this.labelRenderer;
         // Only labels that are not `Outside` are culled. Each is measured unconstrained (100000
         // by 100000), moved to its text position, and raised by its full height, half its height
         // or nothing according to the alignment. The label is skipped when that rectangle fails
         // `isVisible`; its tick mark has already been drawn.
         if (labelPosition != LabelPosition.Outside) {
            RectF shallowLabel = labelRenderer.measureBounds(dataContext, label, 100000, 100000, rotation, false);
            float shiftX = textX - (isLabelOutside() ? shallowLabel.width() : 0.0F);
            float shiftY = y + offsetYWRTTick;
            float anchorShift;
            switch (alignment.ordinal()) {
               case 0:
                  anchorShift = shallowLabel.height();
                  break;
               case 1:
                  anchorShift = shallowLabel.height() / 2.0F;
                  break;
               case 2:
                  anchorShift = 0.0F;
                  break;
               default:
                  SwitchedDispatcher.throwUnsupported();
                  return;
            }
            shiftY -= anchorShift;
            shallowLabel.left += shiftX;
            shallowLabel.top += shiftY;
            shallowLabel.right += shiftX;
            shallowLabel.bottom += shiftY;

            if (!isVisible(shallowLabel.left, shallowLabel.top, shallowLabel.right, shallowLabel.bottom)) {
               continue;
            }
         }

         float labelY = y + offsetYWRTTick;
         TextAnchor textAnchor = isLabelOutside() ? TextAnchor.Start : TextAnchor.End;
         Float maxWidth = this.maxLabelWidth;
         // Without a measured width, the limit is half the plot width less the label offset; a
         // 600-pixel plot with an offset of 8 gives 292.
         int maxTextWidth = (int) (maxWidth != null ? maxWidth.floatValue() : dataContext.plotBounds.width() / 2.0F - getLabelOffset(dataContext));
         TextRenderer.drawText(labelRenderer, dataContext, label, textX, labelY, textAnchor, this.alignment, maxTextWidth, 0, rotation, 128);
      }

      CharSequence s1 = title;
      if (s1 != null) {
         TextRenderer tr = titleRenderer;
         if (tr != null) {
            // The title is drawn at the far edge of the axis area, centred vertically, turned -90
            // degrees for a horizontal side and 90 otherwise, and limited to the bounds height.
            float startX = ViewUtils2.matchesVisibility(side, dataContext) ? bounds.left : bounds.right;
            float centerY = bounds.centerY();
            TextAnchor textAnchor = !side.equals(HorizontalKey.INSTANCE) ? TextAnchor.Start : TextAnchor.End;
            float titleRotation = side.equals(HorizontalKey.INSTANCE) ? -90.0F : 90.0F;
            int maxLabelHeight = (int) bounds.height();
            TextRenderer.drawText(tr, dataContext, s1, startX, centerY, textAnchor, Alignment.Center, 0, maxLabelHeight, titleRotation, 64);
         }
      }
   }

   @Override
   public final void measureAndLayout(DrawContext contentSize, Extent s, float frameWidth, ItemGroup data) {
      s.getClass();
      data.getClass();
      Float widestLabel = null;
      CharSequence title = this.title;
      TextRenderer titleRenderer;
      Float labelHeight;
      if (title != null && (titleRenderer = this.titleRenderer) != null) {
         // The title is measured turned 90 degrees, with the bounds height as its length limit;
         // without a title or title renderer it takes no space.
         labelHeight = TextRenderer.measureWidth(titleRenderer, contentSize, title, (int) bounds.height(), 90.0F, 36);
      } else {
         labelHeight = null;
      }
      float titleSize = labelHeight != null ? labelHeight.floatValue() : 0.0F;

      // Ordinal 0 measures every tick label and reserves its width plus the label offset; ordinal
      // 1 reserves no label space; any other ordinal throws.
      int ordinal = labelPosition.ordinal();
      ChartKey side = this.side;
      float labelsSize;
      if (ordinal != 0) {
         if (ordinal != 1) {
            SwitchedDispatcher.throwUnsupported();
            return;
         }
         labelsSize = 0.0F;
      } else {
         Float cached = this.cachedTextWidth;
         float spacing = cached != null ? cached.floatValue() : this.measureMaxLabelWidth(contentSize);
         Iterator iterator = ((TickScale) this.axisContext.scale).tickValues(contentSize, frameWidth, spacing, side).iterator();
         if (iterator.hasNext()) {
            double value = ((Number) iterator.next()).doubleValue();
            AxisLabelFormatter formatter = this.formatter;
            String label = ViewUtils2.formatLabel(formatter, contentSize, value, side);
            float rotation = this.rotation;
            TextRenderer labelRenderer = this.labelRenderer;
            float widest = TextRenderer.measureWidth(labelRenderer, contentSize, label, 0, rotation, 44);
            while (iterator.hasNext()) {
               widest = Math.max(widest,
                       TextRenderer.measureWidth(labelRenderer, contentSize, ViewUtils2.formatLabel(formatter, contentSize, ((Number) iterator.next()).doubleValue(), side), 0, this.rotation, 44));
            }
            widestLabel = widest;
         }
         // Rounded up, so a widest label of 41.3 reserves 42; with no tick values it is 0.
         float result = (float) Math.ceil(widestLabel != null ? widestLabel.floatValue() : 0.0F);
         this.maxLabelWidth = result;
         labelsSize = getLabelOffset(contentSize) + result;
      }

      float withTitle = labelsSize + titleSize;
      // Thickness = tick length + label space + title width.
      float total = getTickLength(contentSize) + withTitle;
      LimitProvider limits = (MeasureContext) contentSize;
      // Bounded below by 0 times the context limit, so a non-negative limit keeps it from going
      // negative.
      float clamped = MathUtils.clamp(total, limits.getLimit() * 0.0F, limits.getLimit() * Float.MAX_VALUE);
      // The thickness goes in the first size argument for a horizontal side and in the second for
      // a vertical side; other sides throw.
      if (side.equals(HorizontalKey.INSTANCE)) {
         HashUtils.applyOffset(s, clamped, 0.0F, 2);
         return;
      }
      if (side.equals(VerticalKey.INSTANCE)) {
         HashUtils.applyOffset(s, 0.0F, clamped, 1);
         return;
      }
      SwitchedDispatcher.throwUnsupported();
   }

   public final float measureMaxLabelWidth(DrawContext context) {
      RangeSource source = context.getMode();
      RangeBin bin = source.rangeFor(side);

      // Measure the labels at the minimum, middle and maximum of the range
      Double[] ticks = new Double[]{bin.min, (bin.min + bin.max) / 2.0, bin.max};
      Iterator iterator = CollectionUtils.listOf(ticks).iterator();
      if (iterator.hasNext()) {
         //Get label number
         double tick = ((Number) iterator.next()).doubleValue();
         //Get label as string using formatter and current tick
         String label = ViewUtils2.formatLabel(formatter, context, tick, side);

         //Generate initial max label value
         float max = TextRenderer.measureText(labelRenderer, context,
                 label, 0, rotation, 44);

         while (iterator.hasNext()) {
            // Get next label
            tick = ((Number) iterator.next()).doubleValue();
            label = ViewUtils2.formatLabel(formatter, context, tick, side);
            // Get next max label value
            float next = TextRenderer.measureText(labelRenderer, context,
                    label, 0, this.rotation, 44);
            max = Math.max(max, next);
         }
         return max;
      } else {
         return 0.0F;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (super.equals(other) && other instanceof AxisLabelRenderer) {
         AxisLabelRenderer renderer = (AxisLabelRenderer) other;
         // `axisContext` is compared by identity, and `side`, `maxLabelWidth` and
         // `cachedTextWidth` take no part.
         if (this.labelPosition == renderer.labelPosition && this.alignment == renderer.alignment && this.axisContext == renderer.axisContext) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Mixes the same three fields that `equals` compares, on top of the superclass hash.
      int result = super.hashCode() * 31;
      result = (this.labelPosition.hashCode() + result) * 31;
      result = (this.alignment.hashCode() + result) * 31;
      return this.axisContext.hashCode() + result;
   }

   public AxisLabelRenderer(ChartKey side, MarkRenderer axisLine, TextRenderer labelRenderer, float rotation, LabelPosition labelPosition, Alignment alignment, MarkRenderer tickMark, float tickLength, MarkRenderer gridLine, AxisContext axisContext, TextRenderer titleRenderer, String axisTitle) {
      // Labels always use the default number formatter, and every instance gets a fresh
      // `AxisStyle`; only `labelPosition` and `alignment` are null-checked.
      super(axisLine, labelRenderer, rotation, LabelFormatters.of(DefaultNumberFormat.INSTANCE), tickMark, tickLength, gridLine, new AxisStyle(), titleRenderer, axisTitle);
      labelPosition.getClass();
      alignment.getClass();
      this.side = side;
      this.labelPosition = labelPosition;
      this.alignment = alignment;
      this.axisContext = axisContext;
   }
}
