/*
 * Function that maps an integer count to a float size for a pivot item.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SizeCalculator implements Function1 {
   public final float scale;
   public final PivotData item;
   public final int index;
   public final PivotTableModel chart;

   public SizeCalculator(float scale, PivotData item, int index, PivotTableModel chart) {
      this.scale = scale;
      this.item = item;
      this.index = index;
      this.chart = chart;
   }

   @Override
   public final Object invoke(Object value) {
      int count = (Integer)value;
      float result = 4.0F;
      // Counts below 1 skip the calculation and return the base of 4.
      if (count >= 1) {
         float countValue = (float)count;
         float scaled = this.scale * countValue;
         PivotData item = this.item;
         float factor = countValue;
         if (item.header == null) {
            factor = (float)(count + 1);
         }

         // For example, scale 10, count 2, index 3 and a non-null header give 20 + 8 + 6 = 34, and
         // with the base of 4 the result is 38; a null header makes the factor 3, which gives 42.
         float total = scaled + factor * 4.0F + (float)(this.index * count);
         // Once the item's level exceeds the chart's level count, the base of 4 is dropped and
         // only the total is returned.
         if (item.getLevel() > this.chart.getLevelCount()) {
            result = 0.0F;
         }

         result += total;
      }

      return result;
   }
}
