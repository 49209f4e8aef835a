/*
 * Builds a MeasuredItem for one item index of a lazy layout. It combines the item's key and
 * content type from the ItemProvider, placeables measured through the stored measure scope, and
 * the width and spacing settings captured at construction. The main-axis size comes from the
 * incoming constraints: the max height when it is bounded, otherwise the min height, which must
 * then be fixed.
 */
package unnamed;

import java.util.List;

public final class LazyLayoutMeasure extends Headers2 {
   public final MeasureScopeHolder measurable;
   public final LayoutDensity density;
   public final int minWidth;
   public final int maxWidth;
   public final long spacing;
   public final ItemProvider parent;
   /**
    * Holds the same reference as measurable. measureItem reads this field, while the layout
    * direction is read through measurable.
    */
   public final MeasureScopeHolder measurableList;
   public final int slotCount;

   public LazyLayoutMeasure(ItemProvider parent, MeasureScopeHolder measurable, int slotCount, LayoutDensity density, int minWidth, int maxWidth, long spacing) {
      super(3);
      this.measurable = measurable;
      this.density = density;
      this.minWidth = minWidth;
      this.maxWidth = maxWidth;
      this.spacing = spacing;
      this.parent = parent;
      this.measurableList = measurable;
      this.slotCount = slotCount;
   }

   /**
    * index selects the item. constraints, lane, span and crossAxisSize pass unchanged into the
    * result.
    */
   public final MeasuredItem createMeasureResult(int index, long constraints, int lane, int span, int crossAxisSize) {
      ItemProvider provider = this.parent;
      Object key = provider.getKey(index);
      Object contentType = provider.intervalContent.getContentType(index);
      List placeables = this.measureItem(this.measurableList, index, constraints);
      boolean bounded = DurationHolder.hasBoundedHeight(constraints);
      int height;
      if (bounded) {
         height = DurationHolder.getMaxHeight(constraints);
      } else {
         // Without a bounded max height, the constraints must carry a fixed height; otherwise
         // throwIllegalArgument is called with this message before the min height is read.
         if (!DurationHolder.hasFixedHeight(constraints)) {
            Preconditions5.throwIllegalArgument("does not have fixed height");
         }

         height = DurationHolder.getMinHeight(constraints);
      }

      SizeConstraints layoutDirection = this.measurable.scope.getLayoutDirection();
      ItemPlacementPass placementPass = this.density.placementPass;
      int maxWidth = this.maxWidth;
      long spacing = this.spacing;
      int minWidth = this.minWidth;
      return new MeasuredItem(index, key, height, crossAxisSize, layoutDirection, minWidth, maxWidth, placeables, spacing, contentType, placementPass, constraints, lane, span);
   }
}
