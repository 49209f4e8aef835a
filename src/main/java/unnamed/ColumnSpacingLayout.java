/*
 * Sizes the bars of one chart type so that a category's group of bars fits its axis slot.
 * layoutBars gathers that type's series and drops empty groups. It proceeds only when at least one
 * group is active and the type's BarLayout has a non-zero min or max width. It then picks a group
 * span between the min and max spans and writes width, widthRatio, offsetStep and scaledWidth back
 * into that BarLayout as fractions of the span. Finally it shifts and scales the view through
 * applyOffset and applyScale. layout always starts from zero offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ColumnSpacingLayout extends BaseLayout {
   /**
    * Selects both the series and the BarLayout that get sized.
    */
   public final ChartType key;

   public ColumnSpacingLayout(ChartType key) {
      this.key = key;
   }

   @Override
   public final double spacingAt(int index) {
      // Reports no extra spacing for any index.
      return 0.0;
   }

   @Override
   public final void layout(PlotBase renderer, float progress) {
      // progress is not used; bars are laid out with no leading or trailing offset slots.
      this.layoutBars(renderer, 0.0);
   }

   public final void layoutBars(PlotBase renderer, double offset) {
      DataSet2 dataSet = renderer.config.dataSet;
      List list;
      if (dataSet != null) {
         Collection series = (Collection) dataSet.getSeriesFor(this.key);
         // The series is copied into a new list, so removing empty groups below works on the copy
         // rather than on the collection returned by the data set.
         list = new ArrayList<>(series);
      } else {
         list = new ArrayList<>();
      }

      ArrayList emptyGroups = new ArrayList<>();
      for (DataGroup group : (List<DataGroup>) list) {
         if (group.getIsEmptyGroup()) {
            emptyGroups.add(group);
         }
      }

      list.removeAll(emptyGroups);
      // A null data set is allowed when building the list and is skipped here.
      if (dataSet != null) {
         renderer.config.dataSet.getClass();
      }
      int activeCount = 0;
      for (DataGroup group : (List<DataGroup>) list) {
         if (group.active) {
            activeCount++;
         }
      }

      // With no active groups, nothing in the BarLayout changes.
      if (activeCount != 0) {
         DataSet2 currentDataSet = renderer.config.dataSet;
         currentDataSet.getClass();
         List values = (List) currentDataSet.values;
         BarLayout layout = (BarLayout) renderer.config.context.layouts.get(this.key);
         if (layout != null && (layout.minWidth != 0.0F || layout.maxWidth != 0.0F)) {
            boolean stacked = renderer.config.context.stacked;
            ZoomPanController zoomController = renderer.zoomPan;
            // Stacked charts measure along primarySize; other charts measure along secondarySize.
            float available = (float) (stacked ? zoomController.rect.primarySize : zoomController.rect.secondarySize);
            float count = values.size();
            // The full-width group span gives each of count bars the larger of maxWidth and
            // defaultWidth, plus spacing, and adds groupSpacing only for more than one bar. With
            // maxWidth 40, defaultWidth 20, spacing 5, groupSpacing 10 and two values, this is (40
            // + 5) * 2 + 10 = 100. The min span with minWidth 10 is (20 + 5) * 2 + 10 = 60.
            float maxSpan = (Math.max(layout.maxWidth, layout.defaultWidth) + layout.spacing) * count + (count > 1.0F ? layout.groupSpacing : 0.0F);
            float minSpan = (Math.max(layout.minWidth, layout.defaultWidth) + layout.spacing) * count + (count > 1.0F ? layout.groupSpacing : 0.0F);
            ChartAxis2 axis = renderer.axis;
            axis.getClass();
            // There is one slot per axis value plus offset slots at each end. Four values and
            // offset 0 give 4 slots, so 600 units of space give 150 per slot.
            double slots = 2.0 * offset + axis.rawValues.size();
            double availableSpace = available;
            float spacePerSlot = (float) (availableSpace / slots);
            // In the example, 100 * 4 = 400 fits within 600, so the max span is chosen.
            boolean fitsAtMax = maxSpan * slots <= availableSpace;
            float span;
            if (fitsAtMax) {
               span = maxSpan;
            } else {
               span = minSpan;
            }

            // A per-slot share that lies between the two spans is used as it is. Here 150 lies
            // above 100, so the span stays 100.
            if (spacePerSlot >= minSpan && spacePerSlot <= maxSpan) {
               span = spacePerSlot;
            }

            // The scale rises above 1 only when the span exceeds a slot; here max(1, 100 / 150) =
            // 1.
            float scale = Math.max(1.0F, span / spacePerSlot);
            float spacing = layout.spacing;
            float totalSpacing = spacing * count;
            float groupSpacing = layout.groupSpacing;
            // Bar width as a fraction of the span is (100 - 10 - 10) / 100 / 2 = 0.4. widthRatio
            // is 10 / 100 = 0.1, and with two values offsetStep is 10 / 90.
            layout.width = (span - totalSpacing - groupSpacing) / span / count;
            layout.widthRatio = groupSpacing / span;
            if (count > 1.0) {
               layout.offsetStep = totalSpacing / (span - groupSpacing);
            } else {
               layout.offsetStep = spacing / span;
            }

            this.applyOffset(offset);
            this.applyScale(scale);
            if (fitsAtMax) {
               // When the max span fits, the leftover slots are split into an equal offset on both
               // sides: (600 / 100 - 4) / 2 = 1 slot on each side.
               this.applyOffset((available / span - slots) / 2.0);
            }

            float defaultWidth = layout.defaultWidth;
            if (defaultWidth != 0.0F) {
               float maxWidth = layout.maxWidth;
               // A defaultWidth above maxWidth keeps the unscaled width in scaledWidth and scales
               // width down by maxWidth / defaultWidth; a width of 0.4 with defaultWidth 50 and
               // maxWidth 40 becomes 0.32. Otherwise scaledWidth is defaultWidth divided by the
               // span, 20 / 100 = 0.2.
               if (defaultWidth > maxWidth) {
                  layout.width = (layout.scaledWidth = layout.width) / defaultWidth * maxWidth;
               } else {
                  layout.scaledWidth = defaultWidth / span;
               }
            } else {
               layout.scaledWidth = defaultWidth / span;
            }

            // With no values, every computed fraction is reset to zero.
            if (count == 0.0F) {
               layout.width = 0.0F;
               layout.offsetStep = 0.0F;
               layout.widthRatio = 0.0F;
               layout.scaledWidth = 0.0F;
            }
         }
      }

      BarLayout finalLayout = (BarLayout) renderer.config.context.layouts.get(this.key);
      DataSet2 finalDataSet = renderer.config.dataSet;
      if (finalDataSet != null) {
         finalDataSet.getClass();
         ((List) finalDataSet.values).size();
      }
   }
}
